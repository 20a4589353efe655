package com.lorlaro.ipos5u;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One HTTP request. It runs off the main thread; when it ends, JobDone is raised on the target
 * with this job, back on the main thread. A failure or a status outside 2xx leaves _success false
 * and says why in _errormessage.
 */
public class httpjob extends B4AClass.ImplB4AClass{
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
private byte[] _body = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
// Posts the text as a form body.
public String  _poststring(String _link,String _text) throws Exception{
_execute(_link,_text.getBytes("UTF8"));
return "";
}
// GET with the key, value pairs URL-encoded as the query.
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _query = new StringBuilder();
for (int _i = 0; _i < _parameters.length; _i += 2) {
_query.append(_i == 0 ? "?" : "&").append(URLEncoder.encode(_parameters[_i],"UTF8")).append("=").append(URLEncoder.encode(_parameters[_i+1],"UTF8"));
}
_execute(_link+_query,null);
return "";
}
public String  _getstring() throws Exception{
return new String(_body,"UTF8");
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject(android.graphics.BitmapFactory.decodeByteArray(_body,0,_body.length));
return _bmp;
}
public String  _release() throws Exception{
_body = null;
return "";
}
private void _execute(final String _link,final byte[] _post) {
new Thread(new Runnable() {
@Override
public void run() {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_link).openConnection();
if (_post != null) {
_con.setDoOutput(true);
_con.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
try (OutputStream _out = _con.getOutputStream()) {
_out.write(_post);
}
}
int _code = _con.getResponseCode();
_success = _code >= 200 && _code < 300;
if (_success) {
_body = _readall(_con.getInputStream());
} else {
_errormessage = _code+" "+_con.getResponseMessage();
}
_con.disconnect();
} catch (Exception e) {
_success = false;
_errormessage = e.toString();
}
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",httpjob.this);
}
}).start();
}
private static byte[] _readall(InputStream _in) throws Exception{
ByteArrayOutputStream _out = new ByteArrayOutputStream();
byte[] _buffer = new byte[8192];
for (int _n = _in.read(_buffer); _n > 0; _n = _in.read(_buffer)) {
_out.write(_buffer,0,_n);
}
_in.close();
return _out.toByteArray();
}
}
