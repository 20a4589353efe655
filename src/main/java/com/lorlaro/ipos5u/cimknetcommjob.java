/*
 * Wraps one network request for a caller module and hands the result back by calling the caller's
 * "<eventname>_JobDone" sub with this object as the argument. The request goes out as an HTTP form
 * post or over a websocket, depending on the connection type set at initialization. _initialize
 * must run first: it builds the BA context, runs _class_globals to create this instance's httpjob
 * and websocket helpers, and records the callback, event name and connection type. The helpers
 * answer through callSub, which routes JOBDONE to _jobdone and WSJOBDONE to _wsjobdone. Those copy
 * the outcome into _response, _bitmap and _jobname for the callback to read.
 */
package com.lorlaro.ipos5u;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cimknetcommjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static method table shared by every instance: the first instance fills it from the class
     * with loadHtSubs, and later instances reuse it without scanning again.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only when this instance has none, so a repeated call keeps the
     * existing one. It then has the class_globals sub run, either by reflection in shell mode or
     * as a raised event, which gives the request fields their starting values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5u.cimknetcommjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cimknetcommjob.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Name of the finished job, copied from the helper before the callback is queued, so the caller
 * can tell several requests on one event name apart.
 */
public String _jobname = "";
/**
 * Trimmed HTTP body or raw websocket data of the last successful text result.
 */
public String _response = "";
/**
 * Filled only when the finished HTTP job is named "GetImageUrl".
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public Object _callback = null;
public String _eventname = "";
/**
 * Compared case-sensitively with "LOCAL" and "CLOUD"; with any other value _sendrequest starts no
 * network work.
 */
public String _con_type = "";
public com.lorlaro.ipos5u.httpjob _http_job = null;
public com.lorlaro.ipos5u.cimkwebsocket _ws_job = null;
/**
 * These four fields hold the request between opening the socket and its "open" status, because the
 * actual send happens later in _wsjobdone.
 */
public String _ws_jobname = "";
public String _ws_action = "";
public String _ws_data = "";
public String _ws_token = "";
/**
 * When true, the request methods skip showing the progress dialog and the done handlers skip their
 * closing hide.
 */
public boolean _silent = false;
public com.lorlaro.ipos5u.main _main = null;
public com.lorlaro.ipos5u.mappconfig _mappconfig = null;
public com.lorlaro.ipos5u.atvmenu _atvmenu = null;
public com.lorlaro.ipos5u.atvlogin _atvlogin = null;
public com.lorlaro.ipos5u.mdbutils _mdbutils = null;
public com.lorlaro.ipos5u.mmenusub _mmenusub = null;
public com.lorlaro.ipos5u.atvmenusub _atvmenusub = null;
public com.lorlaro.ipos5u.atvbeliae _atvbeliae = null;
public com.lorlaro.ipos5u.atvlapbeliharian _atvlapbeliharian = null;
public com.lorlaro.ipos5u.atvjualreturae _atvjualreturae = null;
public com.lorlaro.ipos5u.atvjual _atvjual = null;
public com.lorlaro.ipos5u.atvjualae _atvjualae = null;
public com.lorlaro.ipos5u.atvjualpesananae _atvjualpesananae = null;
public com.lorlaro.ipos5u.atvkasirae _atvkasirae = null;
public com.lorlaro.ipos5u.atvakunkaskeluar _atvakunkaskeluar = null;
public com.lorlaro.ipos5u.atvkasir _atvkasir = null;
public com.lorlaro.ipos5u.atvbelireturae _atvbelireturae = null;
public com.lorlaro.ipos5u.atvmasterpelangganae _atvmasterpelangganae = null;
public com.lorlaro.ipos5u.atvmasterpelanggan _atvmasterpelanggan = null;
public com.lorlaro.ipos5u.miposutils _miposutils = null;
public com.lorlaro.ipos5u.atvserverae _atvserverae = null;
public com.lorlaro.ipos5u.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5u.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5u.atvmenusub2 _atvmenusub2 = null;
public com.lorlaro.ipos5u.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5u.httputils2service _httputils2service = null;
public com.lorlaro.ipos5u.atvjualpesanan _atvjualpesanan = null;
public com.lorlaro.ipos5u.atvakundataperkiraansub _atvakundataperkiraansub = null;
public com.lorlaro.ipos5u.mutils _mutils = null;
public com.lorlaro.ipos5u.atvmasteritemretur _atvmasteritemretur = null;
public com.lorlaro.ipos5u.atvmobileprinter _atvmobileprinter = null;
public com.lorlaro.ipos5u.atvakunkasmasukae _atvakunkasmasukae = null;
public com.lorlaro.ipos5u.atvbeliretur _atvbeliretur = null;
public com.lorlaro.ipos5u.atvmastersatuan _atvmastersatuan = null;
public com.lorlaro.ipos5u.atvlapitemkartustok _atvlapitemkartustok = null;
public com.lorlaro.ipos5u.atvbayarhutangae _atvbayarhutangae = null;
public com.lorlaro.ipos5u.msecurity _msecurity = null;
public com.lorlaro.ipos5u.atvlapneraca _atvlapneraca = null;
public com.lorlaro.ipos5u.atvbeli _atvbeli = null;
public com.lorlaro.ipos5u.atvlapjualitemretur _atvlapjualitemretur = null;
public com.lorlaro.ipos5u.atvnotification _atvnotification = null;
public com.lorlaro.ipos5u.atvlapbukubesar _atvlapbukubesar = null;
public com.lorlaro.ipos5u.maccutils _maccutils = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public com.lorlaro.ipos5u.atvmasteritemae _atvmasteritemae = null;
public com.lorlaro.ipos5u.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5u.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5u.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5u.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public com.lorlaro.ipos5u.atvmastersupplierae _atvmastersupplierae = null;
public com.lorlaro.ipos5u.atvbayarhutang _atvbayarhutang = null;
public com.lorlaro.ipos5u.atvlaplabarugi _atvlaplabarugi = null;
public com.lorlaro.ipos5u.atvakundaftarjurnal _atvakundaftarjurnal = null;
public com.lorlaro.ipos5u.starter _starter = null;
public com.lorlaro.ipos5u.atvmastersalesae _atvmastersalesae = null;
public com.lorlaro.ipos5u.atvmastersupplier _atvmastersupplier = null;
public com.lorlaro.ipos5u.atvmastersales _atvmastersales = null;
public com.lorlaro.ipos5u.atvmastermerek _atvmastermerek = null;
public com.lorlaro.ipos5u.atvopnameitem _atvopnameitem = null;
public com.lorlaro.ipos5u.atvopnameitemae _atvopnameitemae = null;
public com.lorlaro.ipos5u.atvjualretur _atvjualretur = null;
public com.lorlaro.ipos5u.atvnotificationae _atvnotificationae = null;
public com.lorlaro.ipos5u.atvbyrpiutangae _atvbyrpiutangae = null;
public com.lorlaro.ipos5u.atvlaphutangbayar _atvlaphutangbayar = null;
public com.lorlaro.ipos5u.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5u.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5u.atvmasterjenisae _atvmasterjenisae = null;
public com.lorlaro.ipos5u.atvlapjualharianchart _atvlapjualharianchart = null;
public com.lorlaro.ipos5u.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public com.lorlaro.ipos5u.atvlappiutangedar _atvlappiutangedar = null;
public com.lorlaro.ipos5u.dateutils _dateutils = null;
public com.lorlaro.ipos5u.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5u.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5u.atvlaplabarugiytd _atvlaplabarugiytd = null;
public com.lorlaro.ipos5u.mdata _mdata = null;
public com.lorlaro.ipos5u.atvakunkastransferae _atvakunkastransferae = null;
public com.lorlaro.ipos5u.atvlaphutangedar _atvlaphutangedar = null;
public com.lorlaro.ipos5u.atvlapbeli _atvlapbeli = null;
public com.lorlaro.ipos5u.atvbyrpiutang _atvbyrpiutang = null;
public com.lorlaro.ipos5u.atvakunkasmasuk _atvakunkasmasuk = null;
public com.lorlaro.ipos5u.atvmastersatuanae _atvmastersatuanae = null;
public com.lorlaro.ipos5u.atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public com.lorlaro.ipos5u.atvlapjualharian _atvlapjualharian = null;
public com.lorlaro.ipos5u.atvlapjual _atvlapjual = null;
public com.lorlaro.ipos5u.atvinfoabout _atvinfoabout = null;
public com.lorlaro.ipos5u.statemanager _statemanager = null;
public com.lorlaro.ipos5u.mdimension _mdimension = null;
public com.lorlaro.ipos5u.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5u.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5u.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5u.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5u.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5u.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5u.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5u.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * Gives each instance its own new httpjob and websocket helper. _callback receives a placeholder
 * object until _initialize replaces it.
 */
public String  _class_globals() throws Exception{
_jobname = "";
_response = "";
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_callback = new Object();
_eventname = "";
_con_type = "";
_http_job = new com.lorlaro.ipos5u.httpjob();
_ws_job = new com.lorlaro.ipos5u.cimkwebsocket();
_ws_jobname = "";
_ws_action = "";
_ws_data = "";
_ws_token = "";
_silent = false;
return "";
}
/**
 * For "LOCAL", the URL depends on AppType. A server-type app gets protocol + ip + ":" + port + "/"
 * + file name, and a cloud-type app gets protocol + ip + the cloud base URL. If AppType matches
 * neither, _url stays empty. For "CLOUD", the arguments are only stored here and the socket is
 * opened.
 */
public String  _sendrequest(String _ip,String _jobname,String _action,String _data,String _token) throws Exception{
// The dialog is shown before any dispatch, with the cancelable argument set to False.
if (anywheresoftware.b4a.keywords.Common.Not(_silent)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Meminta Data..."),anywheresoftware.b4a.keywords.Common.False);
 };
// LOCAL posts over HTTP, CLOUD goes through the websocket
if (_con_type.equals("LOCAL")) { 
// Passes this object as the target, so the helper's reply comes back through callSub as JOBDONE.
_http_job._initialize(ba,_jobname,cimknetcommjob.this);
String _url = "";
// AppType is held as a string, so each numeric type constant is turned into a string before
// comparing.
if ((mappconfig._appsettings.AppType).equals(BA.NumberToString(mappconfig._app_type_server))) { 
_url = mappconfig._app_web_protocol+_ip+":"+mappconfig._srv_port+"/"+mappconfig._app_file_name;
 }else if((mappconfig._appsettings.AppType).equals(BA.NumberToString(mappconfig._app_type_cloud))) { 
_url = mappconfig._app_web_protocol+_ip+mappconfig._cloud_base_url;
 };
// Values are joined as given; for example action "login", data "x" and token "t" produce
// "act=login&mdt=x&tkn=t".
String _request = "act="+_action+"&mdt="+_data+"&tkn="+_token;
_http_job._poststring(_url,_request);
 }else if(_con_type.equals("CLOUD")) { 
_ws_action = _action;
_ws_data = _data;
_ws_token = _token;
_ws_jobname = _jobname;
// The fixed event name "wsJob" makes socket replies arrive as WSJOBDONE. Sending waits for the
// "open" status.
_ws_job._initialize(ba,"wsJob",cimknetcommjob.this);
_ws_job._openconnection(_ip);
 };
return "";
}
/**
 * Acts only for "LOCAL". The _ip argument is used as the whole download URL, and the image name
 * goes out as the "pt" parameter.
 */
public String  _getimageurl(String _ip,String _imgname) throws Exception{
if (_con_type.equals("LOCAL")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_silent)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(getActivityBA(),BA.ObjectToCharSequence("Meminta Data..."),anywheresoftware.b4a.keywords.Common.False);
 };
// The fixed job name "GetImageUrl" is what _jobdone checks to decode a bitmap instead of a string.
_http_job._initialize(ba,"GetImageUrl",cimknetcommjob.this);
_http_job._download2(_ip,new String[]{"pt",_imgname});
 };
return "";
}
/**
 * Must be the first call on a new instance. It also resets silent mode to false, so _setsilent has
 * to be called after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,String _ctype,Object _module) throws Exception{
innerInitialize(_ba);
_callback = _module;
this._eventname = _eventname;
_con_type = _ctype;
_silent = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * On success, the result is copied into fields and the callback is queued with CallSubDelayed2.
 * The callback therefore runs after this handler has released the job, and it must read this
 * object's fields, not the job. On failure, the error is logged and shown as a toast, and no
 * JobDone is sent to the caller.
 */
public String  _jobdone(com.lorlaro.ipos5u.httpjob _job) throws Exception{
if (_job._success) { 
if (_job._jobname.equals("GetImageUrl")) { 
_bitmap = _job._getbitmap();
_jobname = _job._jobname;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_JobDone",cimknetcommjob.this);
 }else {
_response = _job._getstring().trim();
_jobname = _job._jobname;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_JobDone",cimknetcommjob.this);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("377398037","HTTP Error: "+_job._errormessage,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Http Error : Gagal koneksi ke Mobile Server, cek kembali IP address atau koneksi jaringan anda."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Release comes after every read from the job, so the bitmap or string has already been copied.
_job._release();
_job = (com.lorlaro.ipos5u.httpjob) (anywheresoftware.b4a.keywords.Common.Null);
if (anywheresoftware.b4a.keywords.Common.Not(_silent)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * Must follow _initialize, which would otherwise put the flag back to false.
 */
public String  _setsilent(boolean _silent) throws Exception{
this._silent = _silent;
return "";
}
/**
 * Works in two phases. Status "open" sends the stored request, and status "com" carries the
 * result. The closing dialog hide runs on every path not in silent mode, including the "open"
 * phase.
 */
public String  _wsjobdone(com.lorlaro.ipos5u.cimkwebsocket _job) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("377463554","Ws Job = "+_job._status,0);
if (_job._success) { 
if (_job._status.equals("open")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("377463559","Cloud open connection ok",0);
// Sends through the _ws_job field, using the request values saved by _sendrequest.
_ws_job._send(_ws_jobname,_ws_action,_ws_data,_ws_token);
 }else if(_job._status.equals("com")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("377463567","Cloud Job Result",0);
_response = _job._data;
_jobname = _job._jobname;
// The result is copied into fields before the socket is closed, so the queued callback does not
// depend on the socket.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callback,_eventname+"_JobDone",cimknetcommjob.this);
// The websocket is released and the field given a fresh one only after the result has been handed
// to the callback.
_ws_job._close();
_ws_job = new com.lorlaro.ipos5u.cimkwebsocket();
_job = (com.lorlaro.ipos5u.cimkwebsocket) (anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.LogImpl("377463578","Cloud Close",0);
 };
 }else {
// On failure, the error text is shown in a message box, the callback is not called, and a fresh
// websocket replaces the field so the next request starts with a new helper.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence("Gagal"),getActivityBA());
_job = (com.lorlaro.ipos5u.cimkwebsocket) (anywheresoftware.b4a.keywords.Common.Null);
_ws_job = new com.lorlaro.ipos5u.cimkwebsocket();
 };
if (anywheresoftware.b4a.keywords.Common.Not(_silent)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}

/**
 * Dispatches by the sub name that the helpers use, after saving the sender in senderHolder. A name
 * other than JOBDONE or WSJOBDONE returns SubNotFound.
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
