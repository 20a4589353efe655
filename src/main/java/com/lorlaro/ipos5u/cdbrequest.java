/*
 * Fetches a list of databases from a server and passes the raw reply to a caller-supplied module.
 * _initialize must run first to set up the runtime context and the callback target. _requestdblist
 * then either posts an HTTP form (mode "LOCAL") or opens a websocket (mode "CLOUD"). The job
 * objects report back through callSub, which routes to _jobdone or _wsjobdone. On success those
 * store the reply text in _response and schedule <eventname>_RequestOk on the callback module,
 * passing this instance so the handler can read _response.
 */
package com.lorlaro.ipos5u;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cdbrequest extends B4AClass.ImplB4AClass implements BA.SubDelegator{

//Properties go in this block
    private static HashMap<String, Method> htSubs;
    /**
     * The BA context is created only once per instance, but class_globals runs on every call.
     * Calling _initialize again therefore resets _eventname, _response and _websocket.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5u.cdbrequest");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", cdbrequest.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix of the callback sub name: an event "DB" makes the success handler "DB_RequestOk".
 */
public String _eventname = "";
/**
 * Target module for CallSubDelayed2. class_globals sets it to a placeholder object, which
 * _initialize then replaces.
 */
public Object _callbackmodule = null;
/**
 * Raw reply text. It is cleared at the start of each request and filled only on success, so it
 * should be read inside the _RequestOk handler.
 */
public String _response = "";
/**
 * Websocket client used only in CLOUD mode. It is re-initialized on every request and replaced
 * with a fresh, uninitialized instance after a websocket failure.
 */
public com.lorlaro.ipos5u.cimkwebsocket _websocket = null;
public com.lorlaro.ipos5u.main _main = null;
public com.lorlaro.ipos5u.mappconfig _appconfig = null;
public com.lorlaro.ipos5u.atvmenu _menupage = null;
public com.lorlaro.ipos5u.atvlogin _loginpage = null;
public com.lorlaro.ipos5u.mdbutils _dbutils = null;
public com.lorlaro.ipos5u.mmenusub _menusubmodule = null;
public com.lorlaro.ipos5u.atvmenusub _menusubpage = null;
public com.lorlaro.ipos5u.atvbeliae _purchaseaepage = null;
public com.lorlaro.ipos5u.atvlapbeliharian _dailypurchasereportpage = null;
public com.lorlaro.ipos5u.atvjualreturae _salereturnaepage = null;
public com.lorlaro.ipos5u.atvjual _salepage = null;
public com.lorlaro.ipos5u.atvjualae _saleaepage = null;
public com.lorlaro.ipos5u.atvjualpesananae _saleorderaepage = null;
public com.lorlaro.ipos5u.atvkasirae _cashieraepage = null;
public com.lorlaro.ipos5u.atvakunkaskeluar _cashoutaccountpage = null;
public com.lorlaro.ipos5u.atvkasir _cashierpage = null;
public com.lorlaro.ipos5u.atvbelireturae _purchasereturnaepage = null;
public com.lorlaro.ipos5u.atvmasterpelangganae _customeraepage = null;
public com.lorlaro.ipos5u.atvmasterpelanggan _customerpage = null;
public com.lorlaro.ipos5u.miposutils _iposutils = null;
public com.lorlaro.ipos5u.atvserverae _serveraepage = null;
public com.lorlaro.ipos5u.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5u.atvmasteritem _itempage = null;
public com.lorlaro.ipos5u.atvmenusub2 _menusubpage2 = null;
public com.lorlaro.ipos5u.atvbelipesananae _purchaseorderaepage = null;
public com.lorlaro.ipos5u.httputils2service _httpservice = null;
public com.lorlaro.ipos5u.atvjualpesanan _saleorderpage = null;
public com.lorlaro.ipos5u.atvakundataperkiraansub _accountchartsubpage = null;
public com.lorlaro.ipos5u.mutils _utils = null;
public com.lorlaro.ipos5u.atvmasteritemretur _itemreturnpage = null;
public com.lorlaro.ipos5u.atvmobileprinter _mobileprinterpage = null;
public com.lorlaro.ipos5u.atvakunkasmasukae _cashinaccountaepage = null;
public com.lorlaro.ipos5u.atvbeliretur _purchasereturnpage = null;
public com.lorlaro.ipos5u.atvmastersatuan _unitpage = null;
public com.lorlaro.ipos5u.atvlapitemkartustok _itemstockcardpage = null;
public com.lorlaro.ipos5u.atvbayarhutangae _paydebtaepage = null;
public com.lorlaro.ipos5u.msecurity _security = null;
public com.lorlaro.ipos5u.atvlapneraca _balancesheetpage = null;
public com.lorlaro.ipos5u.atvbeli _purchasepage = null;
public com.lorlaro.ipos5u.atvlapjualitemretur _salesitemreturnreportpage = null;
public com.lorlaro.ipos5u.atvnotification _notificationpage = null;
public com.lorlaro.ipos5u.atvlapbukubesar _generalledgerpage = null;
public com.lorlaro.ipos5u.maccutils _accutils = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalae _journallistaepage = null;
public com.lorlaro.ipos5u.atvmasteritemae _itemaepage = null;
public com.lorlaro.ipos5u.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5u.atvlaphutangjt _debtduereportpage = null;
public com.lorlaro.ipos5u.atvbelipesanan _purchaseorderpage = null;
public com.lorlaro.ipos5u.atvmastersupplier _supplierpage = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalsub _journallistsubpage = null;
public com.lorlaro.ipos5u.atvmastersupplierae _supplieraepage = null;
public com.lorlaro.ipos5u.atvbayarhutang _paydebtpage = null;
public com.lorlaro.ipos5u.atvlaplabarugi _profitlosspage = null;
public com.lorlaro.ipos5u.atvakundaftarjurnal _journallistpage = null;
public com.lorlaro.ipos5u.starter _starter = null;
public com.lorlaro.ipos5u.atvmastersalesae _salesaepage = null;
public com.lorlaro.ipos5u.atvlaphutangbayar _debtpaymentreportpage = null;
public com.lorlaro.ipos5u.atvmastersales _salespage = null;
public com.lorlaro.ipos5u.atvmastermerek _brandpage = null;
public com.lorlaro.ipos5u.atvopnameitem _stockopnameitempage = null;
public com.lorlaro.ipos5u.atvopnameitemae _stockopnameitemaepage = null;
public com.lorlaro.ipos5u.atvjualretur _salereturnpage = null;
public com.lorlaro.ipos5u.atvnotificationae _notificationaepage = null;
public com.lorlaro.ipos5u.atvbyrpiutangae _payreceivableaepage = null;
public com.lorlaro.ipos5u.atvakunkastransfer _cashtransferpage = null;
public com.lorlaro.ipos5u.atvloginketoko _logintostorepage = null;
public com.lorlaro.ipos5u.atvakundataperkiraan _accountchartpage = null;
public com.lorlaro.ipos5u.atvmasterjenisae _typeaepage = null;
public com.lorlaro.ipos5u.atvlapjualharianchart _dailysaleschartpage = null;
public com.lorlaro.ipos5u.atvlaplabarugiperbulanchart _monthlyprofitchartpage = null;
public com.lorlaro.ipos5u.atvlappiutangedar _receivablereportpage = null;
public com.lorlaro.ipos5u.dateutils _dateutils = null;
public com.lorlaro.ipos5u.atvakunkasmasuk _cashinaccountpage = null;
public com.lorlaro.ipos5u.mdeviceinfo _deviceinfo = null;
public com.lorlaro.ipos5u.atvlaplabarugiytd _profitlossytdpage = null;
public com.lorlaro.ipos5u.mdata _data = null;
public com.lorlaro.ipos5u.atvakunkastransferae _cashtransferaepage = null;
public com.lorlaro.ipos5u.atvlaphutangedar _debtreportpage = null;
public com.lorlaro.ipos5u.atvlapbeli _purchasereportpage = null;
public com.lorlaro.ipos5u.atvbyrpiutang _payreceivablepage = null;
public com.lorlaro.ipos5u.atvmastermerekae _brandaepage = null;
public com.lorlaro.ipos5u.atvmastersatuanae _unitaepage = null;
public com.lorlaro.ipos5u.atvmasteritemreturbeli _itemreturnpurchasepage = null;
public com.lorlaro.ipos5u.atvlapjualharian _dailysalesreportpage = null;
public com.lorlaro.ipos5u.atvlapjual _salesreportpage = null;
public com.lorlaro.ipos5u.atvinfoabout _aboutpage = null;
public com.lorlaro.ipos5u.statemanager _statemanager = null;
public com.lorlaro.ipos5u.mdimension _dimension = null;
public com.lorlaro.ipos5u.atvlapjualbulananchart _monthlysaleschartpage = null;
public com.lorlaro.ipos5u.atvlaplabarugichart _profitlosschartpage = null;
public com.lorlaro.ipos5u.atvakundataperkiraanae _accountchartaepage = null;
public com.lorlaro.ipos5u.atvakunkaskeluarae _cashoutaccountaepage = null;
public com.lorlaro.ipos5u.atvmasterjenis _typepage = null;
public com.lorlaro.ipos5u.atvlappiutangjt _receivableduereportpage = null;
public com.lorlaro.ipos5u.atvlapjualitemterbaikchart _bestsellingitemchartpage = null;
public String  _class_globals() throws Exception{
_eventname = "";
_callbackmodule = new Object();
_response = "";
_websocket = new com.lorlaro.ipos5u.cimkwebsocket();
return "";
}
/**
 * The assignment to _callbackmodule must follow innerInitialize, because innerInitialize runs
 * class_globals, which would overwrite it with the placeholder.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module) throws Exception{
innerInitialize(_ba);
_callbackmodule = _module;
_response = "";
return "";
}
/**
 * Runs when the HTTP job finishes, by way of callSub. Only a successful job named "lstDBJob"
 * produces the callback. A failed job logs the error and shows a toast, and the caller receives no
 * _RequestOk call.
 */
public String  _jobdone(com.lorlaro.ipos5u.httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success ==anywheresoftware.b4a.keywords.Common.True) { 
if ((_job._jobname).equals("lstDBJob")) { 
_response = _job._getstring();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callbackmodule,_eventname+"_RequestOk",this);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("3128122891","Error: "+_job._errormessage ,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Http Error : Gagal koneksi ke Mobile Server, cek kembali IP address atau koneksi jaringan anda."),anywheresoftware.b4a.keywords.Common.True);
 };
// The job is released on every path, whether it succeeded or failed.
_job._release();
return "";
}
/**
 * _mode selects the transport: "LOCAL" posts over HTTP and "CLOUD" uses the websocket. Any other
 * value sets up both jobs but sends nothing. The progress dialog shown here is hidden by _jobdone
 * or _wsjobdone.
 */
public String  _requestdblist(String _event,String _host,String _mode) throws Exception{
_eventname = _event;
com.lorlaro.ipos5u.httpjob _job = new com.lorlaro.ipos5u.httpjob();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(getActivityBA(),BA.ObjectToCharSequence("Meminta data"));
// The websocket is initialized even in LOCAL mode, with the event prefix "wsc" and this object as
// the target.
_websocket._initialize(ba,"wsc",this);
// The job name "lstDBJob" must match the name checked in _jobdone, or the reply is dropped without
// a callback.
_job._initialize(ba,"lstDBJob",this);
String _url = "";
// If AppType matches neither app type, the action is sent unencoded.
String _act = "listdb";
String _mdt = "";
_response = "";
// the action is encoded differently for server and cloud app types
if ((com.lorlaro.ipos5u.mappconfig._appsettings.AppType).equals(BA.NumberToString(com.lorlaro.ipos5u.mappconfig._app_type_server))) { 
_act = com.lorlaro.ipos5u.msecurity._init_act_req(getActivityBA(),_act);
 }else if((com.lorlaro.ipos5u.mappconfig._appsettings.AppType).equals(BA.NumberToString(com.lorlaro.ipos5u.mappconfig._app_type_cloud))) { 
_act = com.lorlaro.ipos5u.msecurity._hash_act_req(getActivityBA(),_act,com.lorlaro.ipos5u.msecurity._key_act_req);
 };
if ((_mode).equals("LOCAL")) { 
if ((com.lorlaro.ipos5u.mappconfig._appsettings.AppType).equals(BA.NumberToString(com.lorlaro.ipos5u.mappconfig._app_type_server))) { 
// Server URL is protocol, host, a colon, the server port, a slash and the app file name, for
// example protocol + "myhost" + ":" + port + "/" + file.
_url = com.lorlaro.ipos5u.mappconfig._app_web_protocol +_host+":"+com.lorlaro.ipos5u.mappconfig._srv_port +"/"+com.lorlaro.ipos5u.mappconfig._app_file_name ;
 }else if((com.lorlaro.ipos5u.mappconfig._appsettings.AppType).equals(BA.NumberToString(com.lorlaro.ipos5u.mappconfig._app_type_cloud))) { 
// Cloud URL has no port: the base URL is appended directly to the host.
_url = com.lorlaro.ipos5u.mappconfig._app_web_protocol +_host+com.lorlaro.ipos5u.mappconfig._cloud_base_url ;
 };
// Form body carries the encoded action, with the mdt and tkn fields left empty.
_job._poststring(_url,"act="+_act+"&mdt="+_mdt+"&tkn=");
 }else if((_mode).equals("CLOUD")) { 
// Only opens the connection here. The list request itself is sent from _wsjobdone once the status
// reports "open".
_websocket._openconnection(_host);
 };
return "";
}
/**
 * Called once per websocket event, so a single CLOUD request passes through here at least twice:
 * first with status "open", then with "com" carrying the reply.
 */
public String  _wsjobdone(com.lorlaro.ipos5u.cimkwebsocket _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
if (_job._status.equals("open")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3128057351",_job._data,0);
String _act = "listdb";
// The websocket path always uses _init_act_req, whatever AppType is, unlike the HTTP path in
// _requestdblist.
_act = com.lorlaro.ipos5u.msecurity._init_act_req(getActivityBA(),_act);
// The websocket send uses the same "lstDBJob" name as the HTTP job.
_websocket._send("lstDBJob",_act,"","");
 }else if(_job._status.equals("com")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3128057359",_job._data,0);
_response = _job._data;
// The socket is closed before the callback is scheduled, so each CLOUD request uses one
// connection.
_websocket._close();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callbackmodule,_eventname+"_RequestOk",this);
 };
 }else {
// A websocket failure shows a blocking message box with the error instead of a toast. Like an HTTP
// failure, it produces no _RequestOk callback.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence("Gagal"),getActivityBA());
// The fresh instance is uninitialized. That is acceptable because _requestdblist initializes
// _websocket again before using it.
_websocket = new com.lorlaro.ipos5u.cimkwebsocket();
 };
return "";
}
/**
 * Entry point for events raised by the job objects. The sender is stored first so that Sender is
 * available inside the handler. Sub names are compared in upper case, and any other name returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.lorlaro.ipos5u.httpjob) args[0]);
if (BA.fastSubCompare(sub, "WSJOBDONE"))
	return _wsjobdone((com.lorlaro.ipos5u.cimkwebsocket) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
