package com.zenvoza.wifi.calling;

/**
 * The push messaging module; the app holds no process globals for it yet.
 */
public class firebasemessaging {
/**
 * Holds no globals, so calling it any number of times changes nothing.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
