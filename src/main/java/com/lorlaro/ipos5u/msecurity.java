package com.lorlaro.ipos5u;

import anywheresoftware.b4a.BA;

/**
 * Code module with the encodings of a request's action that the mobile server expects.
 */
public class msecurity {
public static String _key_act_req = "";
public static String  _process_globals() throws Exception{
_key_act_req = "ipos5u";
return "";
}
// The server type takes the action in Base64.
public static String  _init_act_req(BA _ba,String _act) throws Exception{
return java.util.Base64.getEncoder().encodeToString(_act.getBytes("UTF8"));
}
// The cloud type takes the hex SHA-256 digest of the action followed by the key.
public static String  _hash_act_req(BA _ba,String _act,String _key) throws Exception{
StringBuilder _hex = new StringBuilder();
for (byte _b : java.security.MessageDigest.getInstance("SHA-256").digest((_act+_key).getBytes("UTF8"))) {
_hex.append(String.format("%02x",_b));
}
return _hex.toString();
}
}
