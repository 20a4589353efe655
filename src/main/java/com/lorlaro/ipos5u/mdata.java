/*
 * Provides one static helper that normalises text values by turning spaces and null markers into
 * zeros. The class keeps a private static instance of itself plus many public fields typed as the
 * app's other modules, each starting as null and never assigned here. getObject always throws, and
 * _process_globals only returns an empty string, so the class carries no global state. Callers use
 * it only through the static _cleanvalue method, which needs no prior setup call.
 */
package com.lorlaro.ipos5u;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class mdata
{
    /**
     * Created once when the class loads. Nothing in this class reads it afterwards, and it is not
     * exposed.
     */
    private static mdata mostCurrent = new mdata();
    /**
     * These public module references all begin as null and no code in this class sets them, so
     * code here cannot rely on any of them being non-null.
     */
    public Common __c = null;
    public main _main = null;
    public mappconfig _mappconfig = null;
    public atvmenu _atvmenu = null;
    public atvlogin _atvlogin = null;
    public mdbutils _mdbutils = null;
    public mmenusub _mmenusub = null;
    public atvmenusub _atvmenusub = null;
    public atvbeliae _atvbeliae = null;
    public atvlapbeliharian _atvlapbeliharian = null;
    public atvjualreturae _atvjualreturae = null;
    public atvjual _atvjual = null;
    public atvjualae _atvjualae = null;
    public atvjualpesananae _atvjualpesananae = null;
    public atvkasirae _atvkasirae = null;
    public atvakunkaskeluar _atvakunkaskeluar = null;
    public atvkasir _atvkasir = null;
    public atvbelireturae _atvbelireturae = null;
    public atvmasterpelangganae _atvmasterpelangganae = null;
    public atvmasterpelanggan _atvmasterpelanggan = null;
    public miposutils _miposutils = null;
    public atvserverae _atvserverae = null;
    public firebasemessaging _firebasemessaging = null;
    public atvmasteritem _atvmasteritem = null;
    public atvmenusub2 _atvmenusub2 = null;
    public atvbelipesananae _atvbelipesananae = null;
    public httputils2service _httputils2service = null;
    public atvjualpesanan _atvjualpesanan = null;
    public atvakundataperkiraansub _atvakundataperkiraansub = null;
    public mutils _mutils = null;
    public atvmasteritemretur _atvmasteritemretur = null;
    public atvmobileprinter _atvmobileprinter = null;
    public atvakunkasmasukae _atvakunkasmasukae = null;
    public atvbeliretur _atvbeliretur = null;
    public atvmastersatuan _atvmastersatuan = null;
    public atvlapitemkartustok _atvlapitemkartustok = null;
    public atvbayarhutangae _atvbayarhutangae = null;
    public msecurity _msecurity = null;
    public atvlapneraca _atvlapneraca = null;
    public atvbeli _atvbeli = null;
    public atvlapjualitemretur _atvlapjualitemretur = null;
    public atvnotification _atvnotification = null;
    public atvlapbukubesar _atvlapbukubesar = null;
    public maccutils _maccutils = null;
    public atvakundaftarjurnalae _atvakundaftarjurnalae = null;
    public atvmasteritemae _atvmasteritemae = null;
    public imagedownloader _imagedownloader = null;
    public atvlaphutangjt _atvlaphutangjt = null;
    public atvbelipesanan _atvbelipesanan = null;
    public atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
    public atvmastersupplierae _atvmastersupplierae = null;
    public atvbayarhutang _atvbayarhutang = null;
    public atvlaplabarugi _atvlaplabarugi = null;
    public atvakundaftarjurnal _atvakundaftarjurnal = null;
    public starter _starter = null;
    public atvmastersalesae _atvmastersalesae = null;
    public atvmastersupplier _atvmastersupplier = null;
    public atvmastersales _atvmastersales = null;
    public atvmastermerek _atvmastermerek = null;
    public atvopnameitem _atvopnameitem = null;
    public atvopnameitemae _atvopnameitemae = null;
    public atvjualretur _atvjualretur = null;
    public atvnotificationae _atvnotificationae = null;
    public atvbyrpiutangae _atvbyrpiutangae = null;
    public atvlaphutangbayar _atvlaphutangbayar = null;
    public atvloginketoko _atvloginketoko = null;
    public atvakundataperkiraan _atvakundataperkiraan = null;
    public atvmasterjenisae _atvmasterjenisae = null;
    public atvlapjualharianchart _atvlapjualharianchart = null;
    public atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
    public atvlappiutangedar _atvlappiutangedar = null;
    public dateutils _dateutils = null;
    public atvakunkastransfer _atvakunkastransfer = null;
    public mdeviceinfo _mdeviceinfo = null;
    public atvlaplabarugiytd _atvlaplabarugiytd = null;
    public atvakunkastransferae _atvakunkastransferae = null;
    public atvlaphutangedar _atvlaphutangedar = null;
    public atvlapbeli _atvlapbeli = null;
    public atvbyrpiutang _atvbyrpiutang = null;
    public atvakunkasmasuk _atvakunkasmasuk = null;
    public atvmastersatuanae _atvmastersatuanae = null;
    public atvmasteritemreturbeli _atvmasteritemreturbeli = null;
    public atvlapjualharian _atvlapjualharian = null;
    public atvlapjual _atvlapjual = null;
    public atvinfoabout _atvinfoabout = null;
    public statemanager _statemanager = null;
    public mdimension _mdimension = null;
    public atvmastermerekae _atvmastermerekae = null;
    public atvlapjualbulananchart _atvlapjualbulananchart = null;
    public atvlaplabarugichart _atvlaplabarugichart = null;
    public atvakundataperkiraanae _atvakundataperkiraanae = null;
    public atvakunkaskeluarae _atvakunkaskeluarae = null;
    public atvmasterjenis _atvmasterjenis = null;
    public atvlappiutangjt _atvlappiutangjt = null;
    public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
    /**
     * Always throws a RuntimeException, so no object for this module can be obtained this way;
     * callers must use the static methods directly.
     */
    public static Object getObject() {
          throw new RuntimeException("Code module does not support this method.");
    }
    /**
     * Declares no globals and has no side effects; the empty string is its only result.
     */
    public static String  _process_globals() throws Exception{
        return "";
    }
    // Replaces spaces and "Null"/"null" markers with "0".
    public static String  _cleanvalue(BA _ba,String _strval) throws Exception{
        // Each space becomes its own "0" rather than being dropped, so "1 000" becomes "10000" and
        // " 5" becomes "05". Spaces are replaced before the markers, so " null " becomes "0null0"
        // here and then "000" after the later steps.
        _strval = _strval.replace(" ",BA.NumberToString(0));
        // Matching is case-sensitive: "Null" and "null" are replaced but "NULL" is left unchanged.
        // Every occurrence is replaced, including inside longer words, so "Nullable" becomes
        // "0able".
        _strval = _strval.replace("Null",BA.NumberToString(0));
        _strval = _strval.replace("null",BA.NumberToString(0));
        // Java strings are immutable, so the caller's original string is unchanged and only the
        // returned value carries the replacements. An empty input comes back empty.
        return _strval;
    }
}
