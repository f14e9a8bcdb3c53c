/*
 * Gathers static helpers for logging, string and byte conversion, storage and network lookups,
 * running shell commands and dumping objects by reflection. Four boolean flags gate the LOG
 * methods and a fifth gates ByteArrayToPrintString; these flags and APP_TAG are shared static
 * state, changed by the setters and by openLog/closeLog and read on every call. The number parsers
 * catch every failure and fall back to 0, and stringToBoolean builds on stringToInt.
 * getExternalSDCardDir runs df through doExec, and objToString pairs each declared field with a
 * getter whose name it builds with firstUpperCase.
 */
package com.lanvezo.ott.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

public class utils {
    private static final String TAG = "utils";
    private static String APP_TAG = "";
    static boolean mbLOGD = true;
    static boolean mbLOGI = true;
    static boolean mbLOGW = true;
    static boolean mbLOGE = true;
    static boolean mbPrintByteArray = true;
    
    /**
     * 控制是否要把byte数组做为十六进制显示函数的内容输出到 LOG
     * @param flag true 输出, false 不输出;  (默认 true)
     */
    public static void setPrintByteArrayFlag(boolean flag){
    	mbPrintByteArray = flag;
    }
    
    /**
     * 要设定 APP_TAG 名称，方便在 LOG 窗口中的窗口输入
     * @param tag 要输出的 APP_TAG
     */
    public static void setAppTag(String tag) {
    	APP_TAG = tag;
    }
    
    /**
     * 用于关闭 LOG 输出
     */
    public static void closeLog(){
        mbLOGD = false;
        mbLOGI = false;
        mbLOGW = false;
        mbLOGE = false;
    }
    
    /**
     * 用于开启 LOG 输出
     */
    public static void openLog() {
        mbLOGD = true;
        mbLOGI = true;
        mbLOGW = true;
        mbLOGE = true;
    }
    
    public static int LOGD(String log) {
        return LOGD("", log);
        
    }
    /**
     * When APP_TAG is set, every line goes under that one tag, with the thread id and the caller's
     * tag in the text, e.g. LOGD("msg") on thread 12 logs " (12)  --- msg". When APP_TAG is blank,
     * the caller's tag is used directly. Returns Log.d's result, or 0 when logging is off.
     */
    public static int LOGD(String tag, String log){
        int ret = 0;
        if (mbLOGD){
        	if (utils.isNotNull(APP_TAG)){
        		ret = Log.d(APP_TAG, " ("+Thread.currentThread().getId()+") "+ tag + " --- " + log);
        	}else{
        		ret = Log.d(tag, log);
        	}
        }
        return ret;
    }
    
    public static int LOGI(String tag, String log) {
    	int ret = 0;
        if(mbLOGI){
        	ret = Log.i(tag, log);
        }
        return ret;
    }
    
    public static int LOGW(String tag, String log) {
    	int ret = 0;
        if (mbLOGW){
        	ret = Log.w(tag, log);
        }
        return ret;
    }
    
    public static int LOGE(String tag, String log) {
    	int ret = 0;
        if (mbLOGE){
        	ret = Log.e(tag, log);
        }
        return ret;
    }
     
    /**
     * Writes the int big-endian, most significant byte first: 0x01020304 at offset 0 gives {1, 2,
     * 3, 4}. A null dest is ignored; fewer than 4 bytes after offset throws.
     */
    public static void intToByteArray(int source, byte[] dest, int offset){
    	if(dest == null)
    		return;
    	
    	if((dest.length) < (offset + 4))
    		throw new IndexOutOfBoundsException();
    	 
    	dest[offset + 0] = (byte)((source >> 24) & 0xff);
        dest[offset + 1] = (byte)((source >> 16) & 0xff);
        dest[offset + 2] = (byte)((source >> 8) & 0xff); 
        dest[offset + 3] = (byte)((source >> 0) & 0xff);
    }
    
    /**
     * Copies the default-charset bytes of source, cut to what fits after offset, and returns the
     * count copied: "hello" into a 5-byte dest at offset 2 copies 3 bytes. An empty string or null
     * dest returns 0.
     */
    public static int stringToByteArray(String source, byte[] dest, int offset){    	
    	int len = source.length(); 
    	if (dest == null || len <= 0) return 0;
    	
    	byte[] strByte = source.getBytes();
    	len = strByte.length;
  		if(dest.length < (len+offset)){
  			len = dest.length-offset;
  		}
  		
  		for(int i=0; i<len; i++){
  			dest[i+offset] = strByte[i]; 
  		}
  		
    	return len;
    }
    
    public static String ByteArrayToPrintString(byte[] source,int offset,int size){    	
    	String dest = "";
    	// Two hex digits and a space per byte, e.g. {0x0a, (byte)0xff} gives "0a ff ". Stops at
    	// the array end even when offset + size reaches past it; returns "" when the flag is off
    	// or source is null or empty.
    	if (mbPrintByteArray && (source != null && source.length > 0))
    	{	
    		for(int tmp = offset ; tmp < source.length && tmp < offset + size; tmp ++){
    			String strTmp = String.format("%02x ", source[tmp]);
    			dest += strTmp;
    		
    		}
    	}    	
    	return dest;
    }
    
    /**
     * 把 String 转换成 long
     * @param src 要转换的 String
     * @return  如果 String 是空字串则返回0，否则转换后的数值
     */
   public static long stringToLong(String src) {
       // Blank input returns 0 without parsing; a non-number such as "12a", or a value out of long
       // range, also ends as 0 through the catch.
       long ret = 0;
       try {
           if (isNotNull(src)) {
               ret = Long.parseLong(src);
           }else{
           	LOGD("stringToLong: src is empty");
           }
       } catch (Throwable e) {
           e.printStackTrace();
       }
       return ret;
   }
   
   /**
    * 把 String 转换成 int
    * @param src 要转换的 String
    * @return   如果 String 是空字串则返回0，否则转换后的数值
    */
   public static int stringToInt(String src) {
       // The same fallback applies here, so "2147483648", one past Integer.MAX_VALUE, yields 0.
       int ret = 0;
       try {
           if (isNotNull(src)) {
               ret = Integer.parseInt(src);
           }else {
           	LOGD("stringToInt: src is empty");
           }
       } catch (Throwable e) {
           e.printStackTrace();
       }
       return ret;
   }
   
   /**
    * 把 String 转换成 boolean
    * @param src 要转换的 String
    * @return   大于 0 则返回 true, 否则返回 false
    */
   public static boolean stringToBoolean(String src) {
       boolean ret = false;
       try {
           // Any positive integer string counts as true: "1" and "5" are true, while "0", "-1", ""
           // and "true" are false, because "true" fails to parse and falls back to 0.
           if (stringToInt(src) > 0) {
               ret = true;
           } else {
               ret = false;
           }
       } catch (Throwable e) {
           e.printStackTrace();
       }
       return ret;
   }
   
   /**
    *  把 Integer 转换成 String
    * @param arg
    * @return 当 Integer 为空,返回空字串.否则返回转换后的 String
    */
   public static String intToString(Integer arg) {
       return arg == null ? "" : arg.toString();
   }  
   
   public static String byteArrayToHexString(byte[] source,int offset,int size){
	   String dest = "";
	   // Like ByteArrayToPrintString but with no separators and no flag check: {0x0a, (byte)0xff}
	   // gives "0aff", since %x formats a negative byte as its unsigned value.
	   if (source == null || source.length <= 0) return dest;
	   int len = source.length;
		
	   for(int tmp = offset ; tmp < len && tmp < offset + size; tmp ++){
			String strTmp = String.format("%02x", source[tmp]);
			dest += strTmp;
		}
		
		return dest;

   }
   
   /**
    * 判断指定字符串是否为空
    * @param arg 要判断的字符串
    * @return 空true，否false
    */
   public static boolean isNull(String arg) {
       // isNull and isNotNull always give opposite answers, and both treat a whitespace-only
       // string such as "  " as empty.
       boolean result = false;
       if (arg == null) {
           result = true;
       }
       else {
           if ("".equals(arg.trim())) {
               result = true;
           }
       }
       return result;
   }
  
   /**
    * 判断指定字符串是否有效
    * @param arg 要判断的字符串
    * @return 有效为true，否false
    */
   public static boolean isNotNull(String arg) {
       boolean result = true;
       if (arg == null) {
           result = false;
       }
       else {
           if ("".equals(arg.trim())) {
               result = false;
           }
       }
       return result;
   }
   
   /**
    * 判断SD卡是否可用
    * @return Sdcard可用为true,不可以为false
    */
   public static boolean isSdcardAble() {
       // Only the MOUNTED state counts, so read-only media reports false.
       return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
   }
   
   
   public static String getInternalSDCardDir(){
	   // Returns this fixed path only when it exists and is writable, otherwise null.
	   String ret = "/mnt/sdcard";
	   File internal = new File(ret);
	   if (!internal.exists() || !internal.canWrite()){
		   ret = null;
	   }
	   return ret;
   }
   
   public static String getExternalSDCardDir(){
	   String ret = "/mnt/sdcard/external_sdcard";
	   File external = new File(ret);
	   // Besides existing and being writable, the path must appear in the output of df, so a
	   // directory that is not listed there gives null.
	   if (external.exists() && external.canWrite() && (utils.doExec("df").indexOf(ret) >= 0)){}
	   else{
		   ret = null;
	   }
	   return ret;
   }
   
   public static String getUsbDir(){
	   String ret = null;
	   
	   File mnt = new File("/mnt");
	   if (mnt.isDirectory()){
		   String[] tmp = mnt.list();
		   if (tmp != null){
			   for(int i = 0; i < tmp.length; i++){
				   // Takes the first entry under /mnt, in File.list order, whose name starts with
				   // "sd" in any case and is not "sdcard", e.g. "sda1" becomes "/mnt/sda1"; null
				   // if no entry matches.
				   if (tmp[i].toLowerCase().startsWith("sd") && (tmp[i].compareToIgnoreCase("sdcard") != 0)){
					   ret = tmp[i];
					   break;
				   }
			   }
		   }
	   }
	   if (ret != null){
		   ret = "/mnt/"+ret;
	   }
	   
	   return ret;
   }
   
 	public static String doExec(String cmd) {

 	String s = "";
 	try {


		    // Reads only standard output, line by line until the stream ends, adding "\n" after
		    // each line; after an IOException the text read so far is returned, which is "" if the
		    // command could not start.
		    Process p = Runtime.getRuntime().exec(cmd);

		    BufferedReader in = new BufferedReader(

		    new InputStreamReader(p.getInputStream()));

		    String line = null;

		    while ((line = in.readLine()) != null) {

 		    s +=  line+"\n";
 		}
 		    in.close();
 		    p.destroy();

   } catch (IOException e) {

 		    e.printStackTrace();

	 }
    utils.LOGD(TAG, "doExec '"+cmd+"' return "+ s); 
    return s;
  }

   public static String getMacAddress(String devName) {
       String mac = "";
	   
       try {
           Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
           
           if (en != null){
           // without a name, only the first non-null interface is examined
           while (en.hasMoreElements()) {
               NetworkInterface intf = en.nextElement();
               if (intf == null) continue;
               
               // A null or blank devName means no filter; otherwise names are compared ignoring
               // case.
               if ((devName != null && devName.trim().length() > 0)&& !intf.getName().equalsIgnoreCase(devName)) continue;
               byte[] hardwareAddr = intf.getHardwareAddress();
               // The MAC is lowercase hex without separators, e.g. "0011223344ff"; "" is returned
               // when no interface matches or the lookup fails.
               mac = byteArrayToHexString(hardwareAddr,0,hardwareAddr.length);
               break;
           }
           }
       } catch (Throwable e) {
           e.printStackTrace();
       }
       
       utils.LOGD(TAG, "getMacAddress : " + mac);
       return mac;
   }
   
   public static String getIPAddress(String devName) {
       String ip = "";
       
       try {
           Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
           
           if (en != null){
           while (en.hasMoreElements()) {
               NetworkInterface intf = en.nextElement();
               if (intf == null) continue;
               
               if ((devName != null && devName.trim().length() > 0) && !intf.getName().equalsIgnoreCase(devName)) continue;

               Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();

               if (enumIpAddr == null) continue;
               
               while (enumIpAddr.hasMoreElements()) {
                   InetAddress inetAddress = enumIpAddr.nextElement();
                   // Returns the first address that is neither loopback nor link-local, IPv4 or
                   // IPv6, in enumeration order; "" if none is found.
                   if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()) continue;
                   
                   ip = inetAddress.getHostAddress().toString();
                   return ip;
               }
           }
           }
       } catch (Throwable e) {
            e.printStackTrace();
       }
       
       return ip;
   }
   
   /**
    * 获取字符串，如果为 null 返回空字串
    * @param value
    * @return
    */
   public static String safeString(String value){
	   String ret = value;
	   if (ret == null) ret = "";
	   return ret;
   }

   /**
    * This shared SimpleDateFormat is not thread-safe, so yearEndSecond is synchronized.
    */
   private static SimpleDateFormat dateFormatToSs = new SimpleDateFormat("yyyyMMddHHmmss");
   /**
     * 当前时间，格式为 yyyyMMddHHmmss
     * @return 时间字符串
     */
    public static synchronized String yearEndSecond() {
        return dateFormatToSs.format(new Date());
    }
   
    
    public static void printAppInfo(Context ct){
  	  try {
  		  // Logs the app's version name and code; any lookup failure only prints a stack trace.
  		  PackageInfo packageInfo = ct.getPackageManager().getPackageInfo(ct.getPackageName(), 0);
  		  utils.LOGD(TAG, "version name : "+packageInfo.versionName+",version code : "+packageInfo.versionCode);
  	  } catch (Exception e) {
  		  e.printStackTrace();
  	  }
    }
    
public static String firstUpperCase(String arg){
		    
		    // "name" becomes "Name"; an empty string throws, because charAt(0) has no character to
		    // read.
		    return ""+Character.toUpperCase(arg.charAt(0))+arg.substring(1);
}
    
    public static String objToString(Object obj){
 	     String ret = "";
 	     
 	     try {
 	    	 // For each field declared on the object's own class, calls the no-argument method of
 	    	 // that class named "get" plus the capitalised field name and appends "\nName=value",
 	    	 // e.g. a field retCode with getRetCode() returning 0 adds "\nRetCode=0". A field with
 	    	 // no such method, or whose getter throws or cannot be called, is skipped silently. A
 	    	 // null obj yields "".
 	    	 Class descClass = obj.getClass();
 	    	 Field[] descFields = descClass.getDeclaredFields();
 	    	 if (descFields != null){
 	    		 Method getMethod = null;
 	    		 
 	    		 for(Field f : descFields){
 	    			 String fn = utils.firstUpperCase(f.getName());
 	    			 
 						try {
 							getMethod = descClass.getDeclaredMethod("get"+fn);
 							ret += "\n"+fn+"="+getMethod.invoke(obj);
 		 	    			}
 		 	    			
 							catch (Exception e) {
 							}
 	    		 }
 	    	 }
 	     } catch (Throwable e) {
 	          e.printStackTrace();
 	     }
 		  
 		  return ret;
 	}
}
