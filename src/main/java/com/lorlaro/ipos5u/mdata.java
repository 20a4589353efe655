package com.lorlaro.ipos5u;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Static-only module: every member used from outside is static, and the instance fields here stay
 * null unless set elsewhere.
 */
public class mdata
{
    private static mdata mostCurrent = new mdata();
    public Common __c = null;
    public main _main = null;
    public mappconfig _appconfig = null;
    public atvmenu _menu = null;
    public atvlogin _dashboard = null;
    public mdbutils _dbutils = null;
    public mmenusub _me = null;
    public atvmenusub _menu1 = null;
    public atvbeliae _performadd = null;
    public atvlapbeliharian _purreports = null;
    public atvjualreturae _operasjuadd = null;
    public atvjual _performjualbarang = null;
    public atvjualae _performjualadd = null;
    public atvjualpesananae _operasjusodetail = null;
    public atvkasirae _operasjuproject = null;
    public atvakunkaskeluar _operasiexpensereports = null;
    public atvkasir _operasiexpense = null;
    public atvbelireturae _operasibeliadd = null;
    public atvmasterpelangganae _mastercustomeradd = null;
    public atvmasterpelanggan _mastercustomer = null;
    public miposutils _iposutils = null;
    public atvserverae _mobile_server_add = null;
    public firebasemessaging _firebase_utils = null;
    public atvmasteritem _masterdaftarbarang = null;
    public atvmenusub2 _menu2 = null;
    public atvbelipesananae _operasibeliaddbesar = null;
    public httputils2service _httpsevice = null;
    public atvjualpesanan _operasiso = null;
    public atvakundataperkiraansub _masterjna = null;
    public mutils _utils = null;
    public atvmasteritemretur _panelreturn_main = null;
    public atvmobileprinter _mobileprinter = null;
    public atvakunkasmasukae _operasiaddfixedkeluar = null;
    public atvbeliretur _operasibeli = null;
    public atvmastersatuan _mastersatuan = null;
    public atvlapitemkartustok _kartustockreports = null;
    public atvbayarhutangae _operasibelibesarbayaradd = null;
    public msecurity _security = null;
    public atvlapneraca _financialreports = null;
    public atvbeli _operasibelibarang = null;
    public atvlapjualitemretur _salesreturnreports = null;
    public atvnotification _notification = null;
    public atvlapbukubesar _aplest = null;
    public maccutils _accutils = null;
    public atvakundaftarjurnalae _masterjnadetail = null;
    public atvmasteritemae _masterdaftarbarangadd = null;
    public imagedownloader _imagedownloader = null;
    public atvlaphutangjt _operasibelibesarbayarhutang = null;
    public atvbelipesanan _operasibelibesar = null;
    public atvakundaftarjurnalsub _masterjnalist = null;
    public atvmastersupplierae _masterkontak = null;
    public atvbayarhutang _operasibelibesarbayar = null;
    public atvlaplabarugi _rlreports = null;
    public atvakundaftarjurnal _masterjna1 = null;
    public starter _starter = null;
    public atvmastersalesae _mastersalesman = null;
    public atvmastersupplier _mastersupplier = null;
    public atvmastersales _mastersalesmanlist = null;
    public atvmastermerek _masterbrand = null;
    public atvopnameitem _opname = null;
    public atvopnameitemae _operasiopnamedetail = null;
    public atvjualretur _panelreturn = null;
    public atvnotificationae _notification_detail = null;
    public atvbyrpiutangae _operasijuposbesarterimapembayaran = null;
    public atvlaphutangbayar _operasibelibesarpembayaranlist = null;
    public atvloginketoko _storelogindetail = null;
    public atvakundataperkiraan _mainactivity = null;
    public atvmasterjenisae _itemtype_detail = null;
    public atvlapjualharianchart _laporanlaporandailysales = null;
    public atvlaplabarugiperbulanchart _r6 = null;
    public atvlappiutangedar _operasijusposbesarpiutanglistexport = null;
    public dateutils _dateutils = null;
    public atvakunkastransfer _kasbank = null;
    public mdeviceinfo _deviceinfo = null;
    public atvlaplabarugiytd _r4 = null;
    public atvakunkastransferae _operasikasbank = null;
    public atvlaphutangedar _operasibelibesarpembayaranlistexport = null;
    public atvlapbeli _payproreports = null;
    public atvbyrpiutang _operasijuposbesarterimapembayaranlist = null;
    public atvakunkasmasuk _operasiaddfixedmasuk = null;
    public atvmastersatuanae _masterunitaeadd = null;
    public atvmasteritemreturbeli _panelreturnpurchase = null;
    public atvlapjualharian _dailydursreport = null;
    public atvlapjual _reports = null;
    public atvinfoabout _information = null;
    public statemanager _xui = null;
    public mdimension _dims = null;
    public atvmastermerekae _masterbrandadd = null;
    public atvlapjualbulananchart _r5 = null;
    public atvlaplabarugichart _r2 = null;
    public atvakundataperkiraanae _mastercoaadd = null;
    public atvakunkaskeluarae _operasiexpenseadd = null;
    public atvmasterjenis _itemtype = null;
    public atvlappiutangjt _operasijusposbesarpiutangduereports = null;
    public atvlapjualitemterbaikchart _reportbestselling = null;
    /**
     * Always throws, so callers can never obtain an object for this module through this method.
     */
    public static Object getObject() {
          throw new RuntimeException("Code module does not support this method.");
    }
    /**
     * Declares no process globals, so there is nothing to initialise and the result is always an
     * empty string.
     */
    public static String  _process_globals() throws Exception{
        return "";
    }
    // Replaces spaces and "Null"/"null" markers with "0".
    public static String  _cleanvalue(BA _ba,String _strval) throws Exception{
        // Spaces are replaced first, so "Nu ll" becomes "Nu0ll" and no longer matches the later
        // markers.
        _strval = _strval.replace(" ",BA.NumberToString(0));
        // String.replace is case-sensitive, which is why "Null" and "null" each need their own
        // step. Other casings such as "NULL" pass through unchanged.
        _strval = _strval.replace("Null",BA.NumberToString(0));
        _strval = _strval.replace("null",BA.NumberToString(0));
        return _strval;
    }
}
