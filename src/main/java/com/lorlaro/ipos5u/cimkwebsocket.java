package com.lorlaro.ipos5u;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.net.URI;
import java.net.URLEncoder;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The websocket to the cloud server. Each step raises WsJobDone on the target with this object, on
 * the main thread: _status "open" once connected, then "com" with the _jobname and _data of each
 * answer, or _success false with _errormessage on a failure.
 */
public class cimkwebsocket extends B4AClass.ImplB4AClass{
public String _eventname = "";
public Object _target = null;
public boolean _success = false;
public String _errormessage = "";
public String _status = "";
public String _jobname = "";
public String _data = "";
public WebSocketClient _client = null;
public String  _initialize(BA _ba,String _event,Object _targetmodule) throws Exception{
ba = _ba;
_eventname = _event;
_target = _targetmodule;
return "";
}
public String  _openconnection(String _host) throws Exception{
_client = new WebSocketClient(new URI("ws://"+_host+"/")) {
@Override
public void onOpen(ServerHandshake _handshake) {
_done(true,"open","","","");
}
// An answer is the job name, a new line, then the data.
@Override
public void onMessage(String _message) {
int _i = _message.indexOf('\n');
_done(true,"com",_message.substring(0,_i),_message.substring(_i+1),"");
}
@Override
public void onClose(int _code,String _reason,boolean _remote) {
}
@Override
public void onError(Exception _ex) {
_done(false,"error","","",_ex.toString());
}
};
_client.connect();
return "";
}
// A request is sent as form fields: job, act, mdt and tkn.
public String  _send(String _job,String _act,String _mdt,String _tkn) throws Exception{
_client.send("job="+URLEncoder.encode(_job,"UTF8")+"&act="+URLEncoder.encode(_act,"UTF8")+"&mdt="+URLEncoder.encode(_mdt,"UTF8")+"&tkn="+URLEncoder.encode(_tkn,"UTF8"));
return "";
}
public String  _close() throws Exception{
_client.close();
return "";
}
private void _done(boolean _ok,String _state,String _job,String _text,String _error) {
_success = _ok;
_status = _state;
_jobname = _job;
_data = _text;
_errormessage = _error;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"WsJobDone",cimkwebsocket.this);
}
}
