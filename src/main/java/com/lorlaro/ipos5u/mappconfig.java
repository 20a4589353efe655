package com.lorlaro.ipos5u;

import anywheresoftware.b4a.BA;

/**
 * Code module with the app's settings and the parts of the mobile server's URLs.
 */
public class mappconfig {
public static class _appsetting{
// The app type as a string: BA.NumberToString of _app_type_server or _app_type_cloud.
public String AppType = "";
}
public static _appsetting _appsettings = null;
public static int _app_type_server = 0;
public static int _app_type_cloud = 0;
public static String _app_web_protocol = "";
public static int _srv_port = 0;
public static String _app_file_name = "";
public static String _cloud_base_url = "";
public static String  _process_globals() throws Exception{
_app_type_server = 1;
_app_type_cloud = 2;
_appsettings = new _appsetting();
_appsettings.AppType = BA.NumberToString(_app_type_server);
_app_web_protocol = "http://";
_srv_port = 8080;
_app_file_name = "ipos5u.php";
_cloud_base_url = "/ipos5u/api.php";
return "";
}
}
