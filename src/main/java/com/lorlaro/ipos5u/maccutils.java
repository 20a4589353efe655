/*
 * Keeps a shared static list of account configuration entries and looks up account codes in it.
 * _process_globals creates that list empty, and _find_acc_code scans it from the start for an
 * entry whose "accsetting" value equals a given key, returning that entry's "kodeacc".
 * _process_globals must run before any lookup, because until then _acc_config is null and the
 * lookup fails with a NullPointerException on getSize. The many module-reference fields are only
 * declared and set to null, and neither method here reads them.
 */
package com.lorlaro.ipos5u;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * A single instance is created eagerly, but both static methods work only on static state and
 * never touch it.
 */
public class maccutils {private static maccutils mostCurrent = new maccutils();
/**
 * Each element is treated as a Map with "accsetting" and "kodeacc" keys, since the lookup casts
 * every item to MyMap. A list element of any other type would fail that cast during a scan.
 */
public static List _acc_config = null;
/**
 * These instance references stay null in this class and are not read by the shown methods, so
 * changing them has no effect on the lookup.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public com.lorlaro.ipos5u.main _main = null;
public com.lorlaro.ipos5u.mappconfig _appcfg = null;
public com.lorlaro.ipos5u.atvmenu _menu = null;
public com.lorlaro.ipos5u.atvlogin _login = null;
public com.lorlaro.ipos5u.mdbutils _dbutils = null;
public com.lorlaro.ipos5u.mmenusub _menusub = null;
public com.lorlaro.ipos5u.atvmenusub _menusubacty = null;
public com.lorlaro.ipos5u.atvbeliae _purchaseentryacty = null;
public com.lorlaro.ipos5u.atvlapbeliharian _dailypurchasereportacty = null;
public com.lorlaro.ipos5u.atvjualreturae _salereturnentryacty = null;
public com.lorlaro.ipos5u.atvjual _salesacty = null;
public com.lorlaro.ipos5u.atvjualae _saleentryacty = null;
public com.lorlaro.ipos5u.atvjualpesananae _saleorderentryacty = null;
public com.lorlaro.ipos5u.atvkasirae _cashierentryacty = null;
public com.lorlaro.ipos5u.atvakunkaskeluar _accountcashoutacty = null;
public com.lorlaro.ipos5u.atvkasir _cashieracty = null;
public com.lorlaro.ipos5u.atvbelireturae _purchasereturnentryacty = null;
public com.lorlaro.ipos5u.atvmasterpelangganae _customermasterentryacty = null;
public com.lorlaro.ipos5u.atvmasterpelanggan _customermasteracty = null;
public com.lorlaro.ipos5u.miposutils _iposutils = null;
public com.lorlaro.ipos5u.atvserverae _serverentryacty = null;
public com.lorlaro.ipos5u.firebasemessaging _fbm = null;
public com.lorlaro.ipos5u.atvmasteritem _itemmasteracty = null;
public com.lorlaro.ipos5u.atvmenusub2 _menusub2acty = null;
public com.lorlaro.ipos5u.atvbelipesananae _purchaseorderentryacty = null;
public com.lorlaro.ipos5u.httputils2service _httputils = null;
public com.lorlaro.ipos5u.atvjualpesanan _saleorderacty = null;
public com.lorlaro.ipos5u.atvakundataperkiraansub _accountchartsubacty = null;
public com.lorlaro.ipos5u.mutils _utils = null;
public com.lorlaro.ipos5u.atvmasteritemretur _itemreturnmasteracty = null;
public com.lorlaro.ipos5u.atvmobileprinter _mprinteracty = null;
public com.lorlaro.ipos5u.atvakunkasmasukae _accountcashinentryacty = null;
public com.lorlaro.ipos5u.atvbeliretur _purchasereturnacty = null;
public com.lorlaro.ipos5u.atvmastersatuan _unitmasteracty = null;
public com.lorlaro.ipos5u.atvlapitemkartustok _itemstockcardreportacty = null;
public com.lorlaro.ipos5u.atvbayarhutangae _payableentryacty = null;
public com.lorlaro.ipos5u.msecurity _security = null;
public com.lorlaro.ipos5u.atvlapneraca _balancesheetreportacty = null;
public com.lorlaro.ipos5u.atvbeli _purchaseacty = null;
public com.lorlaro.ipos5u.atvlapjualitemretur _saleitemreturnreportacty = null;
public com.lorlaro.ipos5u.atvnotification _notificationacty = null;
public com.lorlaro.ipos5u.atvlapbukubesar _generalledgerreportacty = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalae _journallistentryacty = null;
public com.lorlaro.ipos5u.atvmasteritemae _itemmasterentryacty = null;
public com.lorlaro.ipos5u.imagedownloader _imgdownloader = null;
public com.lorlaro.ipos5u.atvlaphutangjt _payableduereportacty = null;
public com.lorlaro.ipos5u.atvbelipesanan _purchaseorderacty = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalsub _journallistsubacty = null;
public com.lorlaro.ipos5u.atvmastersupplierae _suppliermasterentryacty = null;
public com.lorlaro.ipos5u.atvbayarhutang _payableacty = null;
public com.lorlaro.ipos5u.atvlaplabarugi _profitlossreportacty = null;
public com.lorlaro.ipos5u.atvakundaftarjurnal _journallistacty = null;
public com.lorlaro.ipos5u.starter _starter = null;
public com.lorlaro.ipos5u.atvmastersalesae _salesmasterentryacty = null;
public com.lorlaro.ipos5u.atvmastersupplier _suppliermasteracty = null;
public com.lorlaro.ipos5u.atvmastersales _salesmasteracty = null;
public com.lorlaro.ipos5u.atvmastermerek _brandmasteracty = null;
public com.lorlaro.ipos5u.atvopnameitem _stockopnameitemacty = null;
public com.lorlaro.ipos5u.atvopnameitemae _stockopnameitementryacty = null;
public com.lorlaro.ipos5u.atvjualretur _salereturnacty = null;
public com.lorlaro.ipos5u.atvnotificationae _notificationentryacty = null;
public com.lorlaro.ipos5u.atvbyrpiutangae _receivableentryacty = null;
public com.lorlaro.ipos5u.atvlaphutangbayar _payablerepaymentreportacty = null;
public com.lorlaro.ipos5u.atvloginketoko _storeloginacty = null;
public com.lorlaro.ipos5u.atvakundataperkiraan _accountchartacty = null;
public com.lorlaro.ipos5u.atvmasterjenisae _itemtypeentryacty = null;
public com.lorlaro.ipos5u.atvlapjualharianchart _dailysaleschartacty = null;
public com.lorlaro.ipos5u.atvlaplabarugiperbulanchart _monthlyprofitlosschartacty = null;
public com.lorlaro.ipos5u.atvlappiutangedar _receivablereportedaracty = null;
public com.lorlaro.ipos5u.dateutils _dateutils = null;
public com.lorlaro.ipos5u.atvakunkastransfer _accountcashtransferacty = null;
public com.lorlaro.ipos5u.mdeviceinfo _devinfo = null;
public com.lorlaro.ipos5u.atvlaplabarugiytd _profitlossytdreportacty = null;
public com.lorlaro.ipos5u.mdata _data = null;
public com.lorlaro.ipos5u.atvakunkastransferae _accountcashtransferentryacty = null;
public com.lorlaro.ipos5u.atvlaphutangedar _payablereportedaracty = null;
public com.lorlaro.ipos5u.atvlapbeli _purchasereportacty = null;
public com.lorlaro.ipos5u.atvbyrpiutang _receivableacty = null;
public com.lorlaro.ipos5u.atvakunkasmasuk _accountcashinacty = null;
public com.lorlaro.ipos5u.atvmastersatuanae _unitmasterentryacty = null;
public com.lorlaro.ipos5u.atvmasteritemreturbeli _itemreturnpurchasemasteracty = null;
public com.lorlaro.ipos5u.atvlapjualharian _dailysalesreportacty = null;
public com.lorlaro.ipos5u.atvlapjual _salesreportacty = null;
public com.lorlaro.ipos5u.atvinfoabout _aboutacty = null;
public com.lorlaro.ipos5u.statemanager _state = null;
public com.lorlaro.ipos5u.mdimension _dimension = null;
public com.lorlaro.ipos5u.atvmastermerekae _brandmasterentryacty = null;
public com.lorlaro.ipos5u.atvlapjualbulananchart _monthlysaleschartacty = null;
public com.lorlaro.ipos5u.atvlaplabarugichart _profitlosschartacty = null;
public com.lorlaro.ipos5u.atvakundataperkiraanae _accountchartentryacty = null;
public com.lorlaro.ipos5u.atvakunkaskeluarae _accountcashoutentryacty = null;
public com.lorlaro.ipos5u.atvmasterjenis _itemtypeacty = null;
public com.lorlaro.ipos5u.atvlappiutangjt _receivableduereportacty = null;
public com.lorlaro.ipos5u.atvlapjualitemterbaikchart _bestsellingitemchartacty = null;
// Returns the "kodeacc" of the first entry whose "accsetting" equals the given key, or "" if none matches.
public static String  _find_acc_code(anywheresoftware.b4a.BA _ba,String _acckey) throws Exception{
// One Map wrapper is reused for the whole scan, and setObject points it at the current list
// element on each pass.
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _i = 0;
String _key = "";
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_key = "";
String _value = "";
{
// The loop runs i from 0 to size-1 in steps of 1. With three entries, limit19 is 2 and i takes 0,
// 1 and 2. With an empty list, limit19 is -1, the body never runs and the method returns "".
final int step19 = 1;
// The size is read once before the loop, so the bound is fixed at the list's size when the scan
// starts.
final int limit19 = (int) (_acc_config.getSize()-1);
_i = (int) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19);_i = ((int)(0 + _i + step19))  ) {
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_acc_config.Get(_i)));
// Both values are turned into strings so the key can be matched with String.equals instead of
// comparing object identity.
_key = BA.ObjectToString(_m1.Get((Object)("accsetting")));
_value = BA.ObjectToString(_m1.Get((Object)("kodeacc")));
// The call is made on the argument, so a null key throws a NullPointerException as soon as the
// list has at least one entry. An entry whose setting is missing does not throw here, because
// equals simply returns false for it.
if (_acckey.equals(_key)) { 
// The method returns on the first match. If two entries share the same "accsetting", the one with
// the lower index wins and later duplicates are never reached.
if (true) return _value;
 };
 }
};
// The method gets here when the list is empty or no entry matches. Callers cannot tell this result
// apart from a matching entry whose "kodeacc" is itself an empty string.
return "";
}
/**
 * Replaces _acc_config with a new empty list. Calling it again later drops every entry added
 * before, and lookups then return "" until the list is filled again.
 */
public static String  _process_globals() throws Exception{
_acc_config = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * This method exists only to satisfy the module shape and always throws, so the class cannot be
 * used as an object through this method.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
