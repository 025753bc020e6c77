/*
 * Collects the networking helpers the contact sync code uses: a mutable server root and the
 * endpoint URLs derived from it, HTTP and HTTPS request helpers, hex digest and random string
 * helpers, a user agent builder, and an XML walker that fills an Auth from a login reply.
 * setBaseUrl and setSyncUrl rewrite the shared static URL fields that the getters and callers
 * read, so they need to run before requests are built. doPost, doPostWithGzip and doGet return the
 * reply as a String, or null on any failure. doRequest returns raw bytes, lets I/O and TLS errors
 * through, and registers a ConnObserver with the caller's ConnObservable so that a notification
 * can abort the request; HttpPost, HttpGet and syncContacts wrap it and decode its bytes as UTF-8.
 */
package com.chinamobile.icloud.im.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.chinamobile.icloud.im.sync.platform.SyncContactJsonProducer;
import com.chinamobile.icloud.im.sync.util.ConnObservable;
import com.chinamobile.icloud.im.sync.util.ConnObserver;
import com.chinamobile.icloud.im.util.http.entity.ContentProducer;
import com.chinamobile.icloud.im.util.https.SyncHostnameVerifier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public final class HttpUtils {
	/**
	 * Chunk size, 4096 bytes, that copy() reads and writes on each loop.
	 */
	private static final int IO_BUFFER_SIZE = 4*1024;
	/**
	 * doPost, doPostWithGzip, doGet and doRequest use this 60 000 ms value for both the connect
	 * timeout and the read timeout.
	 */
	public static final int HTTP_REQUEST_TIMEOUT_MS = 60 * 1000;
	public static final int SO_TIMEOUT_MS = 120 * 1000;// 读写超时时间
	
	public static final int WEIBOLOGINACTION = 101; //weibo 登陆
	public static final int SMSLOGINACTION = 102; //sms 登陆
	public static final int GETSMSACTION = 103; //sms 获取随机码
	public static final String QUERYACTION = "queryContactCount";
	public static final String MONITORLOG_LOGUPLOAD_URL = "https://logs.contactsync.example/logupload/api/log/errorUpload.action";
	public static final String MONITORLOG_LOGSETTINGINFO_URL = "https://logs.contactsync.example/logupload/api/logSetting/getLogSetting";
	
	private static final String BASE_URL_HTTPS = "https://api.contactsync.example/";
	
	private static final String BASE_URL_OUTER = "https://api.contactsync.example/";  // 外网
	
	/**
	 * Mutable server root from which the endpoint fields below are built. Their initializers read
	 * it once at class load and setBaseUrl rebuilds them, so code that reads them before
	 * setBaseUrl runs sees the default root.
	 */
	public static String BASE_URL = BASE_URL_HTTPS;
	
	public static final String URL_RPC = "mcloud/jsonrpc_api.php";
	public static final String URL_MCLOUD = "dev/mcloud/jsonrpc_api.php";
	public static final String URL_SYNC = "mcloud/jsonrpc_api.php";

	public static String BASE_URL_MCLOUD = BASE_URL + URL_RPC;

	public static String BASE_URL_PIM = BASE_URL + "pim/jsonrpc_api.php";

	private static String SYNC_URL = BASE_URL + URL_RPC; 

	private static String SYNC_URL_1 = BASE_URL + URL_SYNC;
	/**
	 * Final, so it keeps the PIM endpoint computed at class load; setBaseUrl updates BASE_URL_PIM
	 * but not this field.
	 */
	public static final String AUTH_URI = BASE_URL_PIM;

	/**
	 * Format string whose %s takes a query string: String.format(LOGIN_URI, "a=1") gives the root
	 * followed by c/jsonrpc_api.php?a=1.
	 */
	private static String LOGIN_URI = BASE_URL + "c/jsonrpc_api.php?%s";
    
    public static final String PARAM_MOBILE = "mobile";
	public static final String PARAM_PASSWORD = "password";
	public static final String PARAM_USERNAME = "username";
	public static final String PARAM_QUERY = "query";
	public static final String PARAM_TYPE = "authType";	
	/**
	 * Shares its request key with PARAM_PASSWORD.
	 */
	public static final String PARAM_TOKEN = "password";
	public static final String PARAM_UID = "userId";
	
	/**
	 * Stores the full URL for getSyncUrl, then passes the same URL to setBaseUrl, which trims it
	 * to its root and rebuilds the other endpoints. SYNC_URL is changed only here.
	 */
	public static void setSyncUrl(String url) {
	    SYNC_URL = url;
	    Log.e("ContactManager:", "setSyncUrl url: " + SYNC_URL);
	    setBaseUrl(url);
	}

	/**
	 * Base URL of the Contacts server
	 */
	public static void setBaseUrl(String baseUrl) {
	    if (baseUrl != null) {
	    	// Make sure the URL doesn't contain any paths
	    	int idx1 = baseUrl.indexOf("/", 9);
	    	if (idx1 != -1) {
	    	    	baseUrl = baseUrl.substring(0, idx1 + 1);
	    	}
 
	    	// Each derived endpoint has to be rebuilt here because its field initializer ran only
	    	// once; AUTH_URI and SYNC_URL are not touched.
	    	BASE_URL = baseUrl;

	    	BASE_URL_MCLOUD = BASE_URL + URL_RPC; 
	    	
	    	BASE_URL_PIM = BASE_URL + "pim/jsonrpc_api.php";
	    	
	    	LOGIN_URI = BASE_URL + "c/jsonrpc_api.php?%s";

	    	SYNC_URL_1 = BASE_URL + URL_SYNC;
	    	Log.e("ContactManager:", "setSyncUrl BASE_URL_MCLOUD: " + BASE_URL_MCLOUD);
	    	Log.e("ContactManager:", "setSyncUrl LOGIN_URI: " + LOGIN_URI);
	    	Log.e("ContactManager:", "setSyncUrl BASE_URL_PIM: " + BASE_URL_PIM);
	    	Log.e("ContactManager:", "setSyncUrl SYNC_URL_1: " + SYNC_URL_1);
	    }
	}
	
	
	/**
	 * Opens a connection object without connecting it. Any exception, such as a malformed URL, is
	 * printed and gives null. In doGet and in the plain HTTP branches of the post helpers, that
	 * null then fails inside their try blocks and they return null.
	 */
	public static URLConnection getURLConnection(Context context, String url)
	{
		
		URLConnection uc = null;
		try
		{
			
			uc = new URL(url).openConnection();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
		}
		return uc;
	}
	
	/**
	 * Locale reports Hebrew, Indonesian and Yiddish with their older codes, and the user agent
	 * uses the current ones instead. Other codes, and null, pass through unchanged.
	 */
	private static String convertObsoleteLanguageCodeToNew(String langCode) {
        if (langCode == null) {
            return null;
        }
        if ("iw".equals(langCode)) {
            // Hebrew
            return "he";
        } else if ("in".equals(langCode)) {
            // Indonesian
            return "id";
        } else if ("ji".equals(langCode)) {
            // Yiddish
            return "yi";
        }
        return langCode;
    }
	
	/**
	 * Written as the version, 3.1, when the release string does not start with a digit.
	 */
	private static final double PREVIOUS_VERSION = 3.1;
	
	public static String getCurrentUserAgent()
	{
		Locale defaultLocale = Locale.getDefault();
		StringBuffer buffer = new StringBuffer();
		// Major version
		final String version = Build.VERSION.RELEASE;
		// An empty release string gives 1.0; a release that starts with a digit is copied as it
		// is.
		if (version.length() > 0) {
			if (Character.isDigit(version.charAt(0))) {
				buffer.append(version);
			} else {
				buffer.append(Double.valueOf(PREVIOUS_VERSION));
			}
		} else {
			// default to "1.0"
			buffer.append("1.0");
		}
		buffer.append("; ");

		final String language = defaultLocale.getLanguage();
		if (language != null) {
			buffer.append(convertObsoleteLanguageCodeToNew(language));
			final String country = defaultLocale.getCountry();
			if (country != null) {
				buffer.append("-");
				// The country is lowercased, so language zh with country CN gives zh-cn.
				buffer.append(country.toLowerCase());
			}
		} else {
			// default to "en"
		  buffer.append("en");
		}
		buffer.append(";");
		// add the model for the release build
		if ("REL".equals(Build.VERSION.CODENAME)) {
			final String model = Build.MODEL;
			if (model.length() > 0) {
				buffer.append(" ");
				buffer.append(model);
			}
		}
		final String id = Build.ID;
		if (id.length() > 0) {
			buffer.append(" Build/");
			buffer.append(id);
		}
		// The two literals are joined with no space, so the closing parenthesis is followed
		// directly by AppleWebKit.
		final String base = "Mozilla/5.0 (Linux; U; Android %s)" + "AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 %s Safari/534.30";

		// For release 4.4.2, locale zh_CN, model M and build id B on a REL build, the first %s
		// becomes "4.4.2; zh-cn; M Build/B" and the second inserts "Mobile ", giving Mozilla/5.0
		// (Linux; U; Android 4.4.2; zh-cn; M Build/B)AppleWebKit/534.30 (KHTML, like Gecko)
		// Version/4.0 Mobile Safari/534.30.
		return String.format(base, buffer, "Mobile ");
	}
	

	/**
	 * Returns the MD5 digest as 32 lowercase hex characters, or an empty string if the algorithm
	 * is unavailable.
	 */
	public static String MD5(String source) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		char vv[] = source.toCharArray();
		byte bb[] = new byte[vv.length];
		for (int i = 0; i < vv.length; i++) {
			// The cast keeps only the low 8 bits of each char, so ASCII text hashes the same as
			// its bytes, while a character above U+00FF loses its high byte.
			bb[i] = (byte) vv[i];
		}
		byte bytes[] = md.digest(bb);
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			int ivv = bytes[i] & 0xFF;
			// toHexString drops leading zeros, so values below 0x10 get a padding zero: 0x0a
			// becomes 0a rather than a, which keeps two characters per byte.
			if (ivv < 0x10) {
				buffer.append("0");
			}
			buffer.append(Integer.toHexString(ivv));
		}
		return buffer.toString();
	}
	
	/**
	 * Uses the same hex formatting as MD5 and gives 40 characters, but it hashes the bytes from
	 * getBytes() in the platform default charset instead of casting each char.
	 */
	public static String Sha1(String source) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		md.update(source.getBytes());
		byte bytes[] = md.digest();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			int ivv = bytes[i] & 0xFF;
			if (ivv < 0x10) {
				buffer.append("0");
			}
			buffer.append(Integer.toHexString(ivv));
		}
		return buffer.toString();
	}
	
	/**
	 * length counts random ints appended, not characters. Each int adds one to eleven characters,
	 * including a minus sign when negative, so ints 42 and -7 give "42-7". A length of zero or
	 * less gives an empty string.
	 */
	public static String generateString(int length)
	{
		StringBuffer b = new StringBuffer();
		Random r = new Random();
		for(int i = 0; i < length; i++)
		{
			b.append(r.nextInt());
		}
		return b.toString();
	}
	
	/**
	 * Walks the DOM depth first. Non-text children are walked recursively. Each text child is
	 * stored in the Auth field chosen by its parent element's name, and a later element with the
	 * same name overwrites the earlier value. Text under error or error_response marks the auth as
	 * failed and becomes its message. Text under any other element is ignored.
	 */
	private static void stepThrough(Node node, Auth auth) {
		Node child = null;
		String name = node.getNodeName();
		for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() != Node.TEXT_NODE) {
				HttpUtils.stepThrough(child, auth);
			}
			else if (name.equals("phonenumber"))
			{
				auth.setUsername(((Text) child).getData());
			}
			else if (name.equals("session"))
			{
				auth.setSession(((Text) child).getData());
			}
			else if (name.equals("user_id_139"))
			{
				auth.setUserId(((Text) child).getData());
			}
			else if (name.equals("session_key"))
			{
				auth.setSessionkey(((Text) child).getData());
			}
			else if (name.equals("error_response") || name.equals("error"))
			{
				auth.setAuth(false);
				auth.setMessage(((Text)child).getData());
			}
			
		}

	}

	/**
	 * Removes every U+FEFF character and trims the string, because a byte order mark or other
	 * content before the XML prolog makes the parser reject the document. It then parses the
	 * string and hands the root element to stepThrough. If parsing fails, the error goes to
	 * ContactManager and this call leaves auth unchanged.
	 */
	public static void transformXmlToDom(String xml, Auth auth)
	{
		try
		{
			xml = Pattern.compile("\\ufeff", Pattern.UNICODE_CASE).matcher(xml).replaceAll("");
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			InputSource src =  new  InputSource (new StringReader(xml.trim())); 
			
			Document doc = builder.parse(src);
			Element rootElement = doc.getDocumentElement();
			HttpUtils.stepThrough(rootElement, auth);
		}
		catch(Exception e)
		{
			ContactManager.getInstance().onThrowException(e);
			e.printStackTrace();
		}
			
	}
	
	/**
	 * Fetches the image at the given URL, decodes it and re-encodes it as JPEG at quality 95,
	 * returning those bytes. Any failure gives null after being reported to ContactManager. That
	 * includes a stream BitmapFactory cannot decode, where decodeStream returns null and the
	 * getWidth call throws.
	 */
	public static byte[] downloadAvatar(String avatarLocation)
	{
		byte result[] = null;
		URL url =null;
		HttpURLConnection conn =null;
		try
		{
			url = new URL( avatarLocation);
		
			conn = (HttpURLConnection) url.openConnection();
	        conn.connect();
	        
	        try {
	            BitmapFactory.Options opt = new BitmapFactory.Options();
	            Bitmap b =null;
	
	            b = BitmapFactory.decodeStream(conn.getInputStream(), null, opt);
	            // The initial capacity allows four bytes per pixel, for example 40 000 for a 100
	            // by 100 image; the array still grows if the JPEG needs more.
	            int size = b.getWidth() * b.getHeight() * 4;
	            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
	            b.compress(Bitmap.CompressFormat.JPEG, 95, baos);
	            baos.flush();
	            baos.close();
	            // recycle frees the pixel memory at once; the encoded bytes are already held in
	            // baos.
	            b.recycle();
	            result = baos.toByteArray();
	            b = null;
	            
	        } finally {
	            conn.disconnect();
	        }
		}
		
		catch(Exception ex)
		{
			ContactManager.getInstance().onThrowException(ex);
			ex.printStackTrace();
			result = null;
		}
		
		
		return result;
		
	}
	
	
	/**
	 * Copies bytes in 4 KB chunks until end of stream. It neither flushes nor closes either
	 * stream, so callers flush their buffered output before taking its bytes.
	 */
	public static void copy(final InputStream input, final OutputStream output) throws IOException {
        byte[] b = new byte[IO_BUFFER_SIZE];
          int read;
          while ((read = input.read(b)) != -1) {
              output.write(b, 0, read);
          }
      }	
	
	/**
	 * params[0] is the URL and has to be present, since it is read before the try. params[1], if
	 * given, is the body and is gzip-compressed on the wire. params[2], if non-empty, is one
	 * header written as name=value, and it also switches the content type to JSON. Returns the
	 * reply decoded with the platform default charset, or null for an empty URL or any exception.
	 */
	static public String doPostWithGzip(Context context,String ...params){
		String url = params[0];
		String content = null;
		HttpURLConnection httpconn = null;
		if (TextUtils.isEmpty(url)) {
			return content;
		}
		try {
			
			if(url.startsWith("https")){
				httpconn = (HttpsURLConnection) (new URL(url).openConnection());
				
				SSLContext sslcontext = SSLContext.getInstance("TLS"); 
				// Each HTTPS request builds its own TLS context from IcloudX509TrustManager and
				// sets SyncHostnameVerifier, instead of using the platform defaults.
				sslcontext.init(null, new TrustManager[]{new IcloudX509TrustManager()}, new SecureRandom()); 
				((HttpsURLConnection) httpconn).setSSLSocketFactory(sslcontext.getSocketFactory()); 
				((HttpsURLConnection) httpconn).setHostnameVerifier(new SyncHostnameVerifier());
				}else{				
					httpconn = (HttpURLConnection)getURLConnection(context,params[0]);
				}
			
				
			httpconn.setDoInput(true);
			httpconn.setDoOutput(true);
			httpconn.setRequestMethod("POST");
			if(params.length > 2 && (!TextUtils.isEmpty(params[2]))){
				// The split happens on every =, and only the first two pieces are used: name=a=b
				// sends header name with value a.
				String[] tmp = params[2].split("=");
				if(tmp!=null && tmp.length>0){
					httpconn.addRequestProperty(tmp[0],tmp[1]);
				}
				httpconn.setRequestProperty("content-Type", "application/json;charset=utf-8");
			}else{				
			httpconn.setRequestProperty("content-type", "text/html");
			}
			httpconn.setRequestProperty("Connection", "Keep-Alive");
			httpconn.setRequestProperty("Charset", "GB2312");
			// Announces the gzip body to the server; the reply is checked below for a header with
			// the same name.
			httpconn.setRequestProperty("compress", "gzip");
			httpconn.setConnectTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			httpconn.setReadTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			
			// The method and the request properties must be set before this call, because
			// HttpURLConnection rejects them once connected.
			httpconn.connect();
			InputStream in = null;
			BufferedOutputStream bout = null;
			try {
				if (params.length > 1) {// 判断是否有要提交的数据
					// 创建字节输出流
					OutputStreamWriter writer = new OutputStreamWriter(
							new GZIPOutputStream(httpconn.getOutputStream()));
					// Closing the writer finishes the gzip trailer and closes the output stream;
					// this has to happen before the response is read.
					writer.write(params[1]);
					writer.close();
				}
										
						String compress = httpconn.getHeaderField("compress");
						
						if(!TextUtils.isEmpty(compress) ){
							// Only the exact, case-sensitive value gzip triggers decompression;
							// any other non-empty value is read as raw bytes.
							if(compress.compareTo("gzip")==0){
						in = httpconn.getInputStream();
								
							GZIPInputStream gzin = new GZIPInputStream(in);  
							ByteArrayOutputStream out = new ByteArrayOutputStream();  
							byte[] buffers = new byte[1024];  
							int offset;  
							while((offset = gzin.read(buffers, 0, 1024))!=-1){  
							out.write(buffers, 0, offset);  
							}  
							byte[] buffer = out.toByteArray(); 
							 
							// Decoded with the platform default charset, like the other branches
							// of this method.
							content = new String(buffer);
						}else{  
							in = httpconn.getInputStream();
							ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
							bout = new BufferedOutputStream(byteOut, 1024);
							HttpUtils.copy(in, bout);
							bout.flush();
							final byte[] buffer = byteOut.toByteArray();
							
							content = new String(byteOut.toByteArray());
						}
					}else{
							// 创建字节输入流对象
							in = httpconn.getInputStream();

							ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
							bout = new BufferedOutputStream(byteOut, 4 * 1024);
							HttpUtils.copy(in, bout);
							bout.flush();
							final byte[] buffer = byteOut.toByteArray();
							content = new String(byteOut.toByteArray());
						}
					} finally {
						// 关闭数据通道
						if (in != null)
							in.close();
						if (bout != null)
							bout.close();

					}
					
		}catch(Exception ex){
			ex.printStackTrace();
			content = null;
		}finally{
			if (httpconn != null) {
				httpconn.disconnect();
				httpconn = null;
			}
		}
	return content;
	}

	/**
	 * Uses the same parameter layout and the same null-on-failure result as doPostWithGzip. The
	 * difference is that the body is sent uncompressed, encoded in the default charset, and the
	 * reply is read raw without checking any compression header.
	 */
	static public String doPost(Context context,String ...params){
		String url = params[0];
		String content = null;
		HttpURLConnection httpconn = null;
		if (TextUtils.isEmpty(url)) {
			return content;
		}
		try {
			
			if(url.startsWith("https")){
				httpconn = (HttpsURLConnection) (new URL(url).openConnection());
				
				SSLContext sslcontext = SSLContext.getInstance("TLS"); 
				sslcontext.init(null, new TrustManager[]{new IcloudX509TrustManager()}, new SecureRandom()); 
				((HttpsURLConnection) httpconn).setSSLSocketFactory(sslcontext.getSocketFactory()); 
				((HttpsURLConnection) httpconn).setHostnameVerifier(new SyncHostnameVerifier());
				}else{				
					httpconn = (HttpURLConnection)getURLConnection(context,params[0]);
				}
			
				
			httpconn.setDoInput(true);
			httpconn.setDoOutput(true);
			httpconn.setRequestMethod("POST");
			if(params.length > 2 && (!TextUtils.isEmpty(params[2]))){
				String[] tmp = params[2].split("=");
				if(tmp!=null && tmp.length>0){
					httpconn.addRequestProperty(tmp[0],tmp[1]);
				}
				httpconn.setRequestProperty("content-Type", "application/json;charset=utf-8");
			}else{					
			httpconn.setRequestProperty("content-type", "text/html");
			}
			httpconn.setRequestProperty("Connection", "Keep-Alive");
			httpconn.setRequestProperty("Charset", "GB2312");
			httpconn.setConnectTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			httpconn.setReadTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			
			httpconn.connect();
			InputStream in = null;
			BufferedOutputStream bout = null;
			try {
				// A call with only the URL sends no body at all.
				if (params.length > 1) {// 判断是否有要提交的数据
					// 创建字节输出流
					OutputStreamWriter out = new OutputStreamWriter(httpconn
							.getOutputStream());
					out.write(params[1]);
					out.close();

				}
				
					// 创建字节输入流对象
					in = httpconn.getInputStream();

					ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
					bout = new BufferedOutputStream(byteOut, 4 * 1024);
					HttpUtils.copy(in, bout);
					bout.flush();
					final byte[] buffer = byteOut.toByteArray();
					content = new String(byteOut.toByteArray());
					
				} finally {
					// 关闭数据通道
					if (in != null)
						in.close();
					if (bout != null)
						bout.close();

				}
					
		}catch(Exception ex){
			ex.printStackTrace();
			content = null;
		}finally{
			if (httpconn != null) {
				httpconn.disconnect();
				httpconn = null;
			}
		}
	return content;
	}	
	
	/**
	 * Reads the reply from params[0] with HttpURLConnection's default GET method; any further
	 * params are ignored. No custom TLS context is set here, so HTTPS URLs use the platform
	 * defaults. Returns null for an empty URL or any failure.
	 */
	static public String doGet(Context context,String ...params){
		String url = params[0];
		String content = null;
		HttpURLConnection httpconn = null;
		if (TextUtils.isEmpty(url)) {
			return content;
		}
		try {
			httpconn = (HttpURLConnection)getURLConnection(context,params[0]);
			httpconn.setDoInput(true);
			// doOutput is left false so the request stays a GET with no body.
			httpconn.setDoOutput(false);
			httpconn.setConnectTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			httpconn.setReadTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			httpconn.connect();
			InputStream in = null;
			BufferedOutputStream bout = null;
			try {
				in = httpconn.getInputStream();

				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				bout = new BufferedOutputStream(byteOut, 4 * 1024);
				HttpUtils.copy(in, bout);
				bout.flush();
				final byte[] buffer = byteOut.toByteArray();
				content = new String(byteOut.toByteArray());
			} finally {
				// 关闭数据通道
				if (in != null)
					in.close();
				if (bout != null)
					bout.close();

			}
		}catch(Exception ex){
			ex.printStackTrace();
			content = null;
		}finally{
			if (httpconn != null) {
				httpconn.disconnect();
				httpconn = null;
			}
		}
		return content;
	}
	
	
	/**
	 * Overload that sends no extra headers.
	 */
	public static byte[] doRequest(Context context, String url, ConnObservable observable,
			ContentProducer producer,boolean compress) throws IOException,
			KeyManagementException, NoSuchAlgorithmException {
		
		return HttpUtils.doRequest(context, url, observable, producer, compress, null);		

	}
	
	
	/**
	 * Always sends a POST with content type text/html, followed by any caller headers. With a null
	 * producer nothing is written. The observer disconnects the connection when observable signals
	 * connChange, which makes a blocked read fail; it is detached in finally. Unlike doPost, I/O
	 * and TLS errors reach the caller. Returns the reply bytes, gunzipped when the response
	 * Compress header equals gzip.
	 */
	public static byte[] doRequest(Context context, String url, ConnObservable observable,
			ContentProducer producer,boolean compress, HashMap<String, String >contactHeader) throws IOException,
			KeyManagementException, NoSuchAlgorithmException {
		HttpURLConnection uc = null;
		OutputStream bout = null;
		InputStream in = null;
		GZIPInputStream gin = null;
		BufferedOutputStream bout2 = null;
		ConnObserver observer = null;
		
		byte[] buffer = null;
		try {
			boolean isCommpress = false;

			if (url.startsWith("https")) {
				uc = (HttpsURLConnection) (new URL(url).openConnection());
				
				SSLContext sslcontext;
				sslcontext = SSLContext.getInstance("TLS");
				sslcontext.init(null, new TrustManager[]{new IcloudX509TrustManager()}, new SecureRandom()); 
				((HttpsURLConnection) uc).setSSLSocketFactory(sslcontext.getSocketFactory()); 
				((HttpsURLConnection) uc).setHostnameVerifier(new SyncHostnameVerifier());
			} else {
				uc = (HttpURLConnection) getURLConnection(context, url);
			}
			final HttpURLConnection finalConnection = uc;
			// The disconnect runs on its own thread, so connChange returns at once instead of
			// waiting on the connection.
			observer = new ConnObserver() {
				@Override
          public void connChange() {
              // Disconnect on a separate thread.
              if (finalConnection != null) {
                  new Thread(new Runnable() {
                      public void run() {
                          finalConnection.disconnect();
                      }
                  }).start();
              }
          }
      };
				 

			
			uc.setDoInput(true);
			uc.setDoOutput(true);
			uc.setRequestMethod("POST");
			uc.setRequestProperty("Connection", "Keep-Alive");
			uc.setRequestProperty("Charset", "GB2312");
			uc.setRequestProperty("content-type", "text/html");
			
			// These are set after the defaults, so a caller header with the same name, such as
			// content-type, replaces the default value.
			if(contactHeader != null){
				for (String key : contactHeader.keySet()) {
					uc.setRequestProperty(key, contactHeader.get(key));
				}
			}
			uc.setConnectTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			uc.setReadTimeout(HttpUtils.HTTP_REQUEST_TIMEOUT_MS);
			// This only advertises gzip; the body is written exactly as the producer supplies it.
			if(compress){
			uc.setRequestProperty("Compress", "gzip");
			}
			uc.connect();
			
			// From this point a connChange from observable aborts the request, including one
			// blocked in the write or read below.
			observable.attach(observer);
			bout = uc.getOutputStream();

			if (producer != null) {
				producer.writeTo(bout);
				// The sync producer is closed right after writing, before the reply is read.
				if(producer instanceof SyncContactJsonProducer){
					SyncContactJsonProducer tmpproducer = (SyncContactJsonProducer) producer;
					tmpproducer.close();
				}
			}
			
			in = uc.getInputStream();
			int nRC = uc.getResponseCode();
			String compressHeader = uc.getHeaderField("Compress");
			
			if(compressHeader!=null && compressHeader.equals("gzip")){
				Log.e("ContactManager", "Compress:" + compressHeader);
				isCommpress = true;
			}
						
			//如果要解压缩
			if(isCommpress && in != null){
					try {
						gin = new GZIPInputStream(
								new BufferedInputStream(in));
						
						ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
						bout2 = new BufferedOutputStream(byteOut, 4 * 1024);
						HttpUtils.copy(gin, bout2);
						bout2.flush();
						buffer = byteOut.toByteArray();
						gin.close();
					} finally {
						// 关闭数据通道
						if (in != null) {
							in.close();
						}
				}
			}else{			
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			bout2 = new BufferedOutputStream(byteOut, 4 * 1024);
			HttpUtils.copy(in, bout2);
			bout2.flush();
			buffer = byteOut.toByteArray();
			bout2.close();
			}
		}
		finally{
			// These cleanup steps run even when writing or reading throws: the observer is
			// detached first, then the connection is disconnected and the streams are closed.
			if(observer!=null){
				observable.detach(observer);							
			}
			if (uc != null) {
				uc.disconnect();
				uc = null;
			}
			if(in!=null){
				in.close();
			}
			if(bout2!= null){
				bout2.close();
			}
			if(bout!= null){
				bout.close();
			}
			
		}		
		return buffer;
	}
	/**
	 * Takes the compression flag from a SyncContactJsonProducer, using false for any other
	 * producer, runs doRequest and decodes the reply as UTF-8. A null reply gives null, and errors
	 * reach the caller.
	 */
	public static String syncContacts(Context context,String url, ConnObservable observable,
			ContentProducer producer) throws IOException,
			KeyManagementException, NoSuchAlgorithmException {
		String content = null;
		boolean compress = false;

		if(producer instanceof SyncContactJsonProducer){
			SyncContactJsonProducer tmpproducer = (SyncContactJsonProducer) producer;
			compress = tmpproducer.getCompressStatus();
		}
		byte[] buffer = doRequest(context,url, observable,
				producer, compress);
		if(buffer!=null){
			content = new String(buffer, "UTF-8");
		}
		
		return content;
	}
		
	/**
	 * Posts datacontent, encoded in the platform default charset, through doRequest. The
	 * ConnObservable is local to this call, so nothing outside can trigger an abort. Any exception
	 * is printed and gives null.
	 */
	public static String HttpPost(Context context,String url, String datacontent) {
			String content = null;
			try {
				ConnObservable observable = new ConnObservable();
				boolean compress = false;
				byte[] buffer = HttpUtils.doRequest(context,url, observable, new ContentProducer() {
							public void writeTo(OutputStream out) throws IOException {
								byte[] tmp = datacontent.getBytes();
								out.write(tmp);
								out.flush();
								// The producer closes the connection's output stream itself once
								// the bytes are written.
								out.close();
							}
						},compress);
				if (buffer != null) {
					content = new String(buffer, "UTF-8");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return content;
		}
	
		
	/**
	 * Works like syncContacts, except that the caller chooses the compression flag and every
	 * exception is printed and turned into a null result.
	 */
	public static String HttpPost(Context context,String url, ConnObservable observable,
			ContentProducer producer,boolean compress) {
		String content = null;
		try {
			byte[] buffer = HttpUtils.doRequest(context, url, observable, producer, compress);
			if (buffer != null) {
				content = new String(buffer, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	
		/**
		 * Goes through doRequest with no producer, so the request is still a POST, with an empty
		 * body. The reply is decoded as UTF-8, and any failure gives null.
		 */
		public static String HttpGet(Context context, String url, ConnObservable observable) {
		String content = null;
		Log.e("ContactManager", " " + url);
		try {
			byte[] buffer = HttpUtils.doRequest(context, url, observable,
					null, false);
			if (buffer != null) {
				content = new String(buffer, "UTF-8");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * Returns the last URL passed to setSyncUrl, or the default RPC endpoint; setBaseUrl on its
	 * own does not change it.
	 */
	public static String getSyncUrl() {
		return SYNC_URL;
	}
	
	public static String getPimSyncUrl(){
		return BASE_URL_PIM;
	}
	
	/**
	 * Built from the current BASE_URL on each call, so it follows setBaseUrl and matches
	 * BASE_URL_MCLOUD once that field has been rebuilt.
	 */
	public static String getAoiUrl()
	{
		return BASE_URL + URL_RPC;
	}
	
	/**
	 * Built on each call like getAoiUrl, so after setBaseUrl it matches BASE_URL_PIM.
	 */
	public static final String getReportUrl() {
		return BASE_URL + "pim/jsonrpc_api.php";
	}
	
	/**
	 * Returns true only when there is an active network whose extra info, lowercased, equals the
	 * APN name tested below. No active network, or empty extra info, gives false.
	 */
	public static boolean isCmwap(Context context){
		boolean hasStatus = false;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		if(info!= null){
			String type = info.getExtraInfo();
			if(!TextUtils.isEmpty(type)){
				hasStatus = (type.toLowerCase().equals("cmwap")?true:false);
			}
		}
		return hasStatus;
	}	
}
