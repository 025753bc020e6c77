/*
 * Java side of the native "kh" library, which keeps key-store ("ks") files and issues and checks
 * tokens against them. The library is loaded once when the class is first used. initKsPath builds
 * the ks directory, saves it in prefs under "apath" and hands it to the native layer through a.
 * The makeKs methods derive a SHA-256 value and write it to a file named by hashing the passid
 * with the app identity. createToken finds that file in the directory, deletes the others and asks
 * native d for a token, and the verify methods hash a name the same way and pass it to native h, e
 * or f.
 */
package com.cmic.sso.sdk.hycore.authcore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cmic.sso.sdk.hycore.keystore.KeyStoreConfig;
import com.cmic.sso.sdk.utils.AuthLogger;
import com.cmic.sso.sdk.utils.HashUtils;
import com.cmic.sso.sdk.utils.HookChecker;
import com.cmic.sso.sdk.utils.KsPrefs;
import com.cmic.sso.sdk.utils.PrefsUtils;
import com.cmic.sso.sdk.utils.codec.BlockStreamCodec;
import com.cmic.sso.sdk.utils.codec.KeyStreamCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class KeyHandlerNative {

	static {
		try{
			// If loading fails, it is only logged, so each later native call in this class throws
			// UnsatisfiedLinkError rather than failing here.
			System.loadLibrary("kh");
		}catch(Throwable e){
			e.printStackTrace();
			AuthLogger.error("KeyHandlerNative","so库加载失败");
		}
	}

	/**
	 * 按序号取 native 层的 key 并编码，出错或序号无效时返回 null
	 * @param type 1-13
	 * @return
	 */
	public static String getNativeKey(int type){
		// Each case fetches one native string and runs it through KeyStreamCodec, then turns the
		// bytes into a String in the platform charset. An exception from the native getter or the
		// codec falls through to break, and so does a type outside 1–13 (for example 0 or 14).
		// Both give null.
		BlockStreamCodec streamCodec = new  KeyStreamCodec();
		switch (type){
			case 1:
				try {
					return  new String(streamCodec.encodeString(j()));
				} catch (Exception e0) {
				}

				break;
			case 2:
				try {
					return  new String(streamCodec.encodeString(k()));
				} catch (Exception e1) {
				}
				break;
			case 3:
				try {
					return  new String(streamCodec.encodeString(l()));
				} catch (Exception e1) {
				}
				break;
			case 4:
				try {
					return  new String(streamCodec.encodeString(m()));
				} catch (Exception e1) {
				}
				break;
			case 5:
				try {
					return  new String(streamCodec.encodeString(n()));
				} catch (Exception e1) {
				}
				break;
			case 6:
				try {
					return  new String(streamCodec.encodeString(o()));
				} catch (Exception e1) {
				}
				break;
			case 7:
				try {
					return  new String(streamCodec.encodeString(p()));
				} catch (Exception e1) {
				}
				break;
			case 8:
				try {
					return  new String(streamCodec.encodeString(q()));
				} catch (Exception e1) {
				}
				break;
			case 9:
				try {
					return  new String(streamCodec.encodeString(r()));
				} catch (Exception e1) {
				}
				break;
			case 10:
				try {
					return  new String(streamCodec.encodeString(s()));
				} catch (Exception e1) {
				}
				break;
			case 11:
				try {
					return  new String(streamCodec.encodeString(t()));
				} catch (Exception e1) {
				}
				break;
			case 12:
				try {
					return  new String(streamCodec.encodeString(u()));
				} catch (Exception e1) {
				}
				break;
			case 13:
				try {
					return  new String(streamCodec.encodeString(v()));
				} catch (Exception e1) {
				}
				break;
		}
		return null;
	}

	/**
	 * 根据名称计算 ks 文件名，名称为空时返回 null
	 * @param ctx
	 * @param name
	 * @return
	 */
	public static String getKsFilePath(Context ctx,String name){
		String ksFileName = null;

		// With no saved passid, this null makes createToken skip the native call.
		if(TextUtils.isEmpty(name))
			return null;

		ksFileName = hashKsName(name, ctx);
		return ksFileName;
	}


	/**
	 * Set only by initKsPath. While it is null, writeKs refuses to write and initKsLibrary passes
	 * null to the native layer.
	 */
	private static String ksDir = null;//ks 目录

	private static native String j();

	private static native String k();

	private static native String l();

	private static native String m();

	private static native String n();

	private static native String o();

	private static native String p();

	private static native String q();

	private static native String r();

	private static native String s();

	private static native String t();

	private static native String u();

	private static native String v();

	/**
	 * 由 native 层根据 ks 文件生成 token
	 */
	private static native String d(String ksFileName, String passid, String sourceId, long sqn, String tracelog, String seed, String verPrefix);

	/**
	 * 用本地保存的 passid 对应的 ks 生成 token，并删除其他 ks 文件
	 * @return token，失败时返回 null
	 */
	public static String createToken(Context context, String uname, String sourceId, long sqn, String tracelog, String seed, String verPrefix, Bundle bundle) {
		String token = null;
		KsPrefs prefs = new KsPrefs(context);

		// The saved passid selects which ks file survives the cleanup below and is also passed to
		// d.
		String passid = prefs.get("passid");
		AuthLogger.info("KeyHandlerNative","uname["+uname+"], sourceid["+sourceId+"], sqn["+sqn+"], passid["+passid+"]."+"traceid="+tracelog, bundle);

		String ksFileName = getKsFilePath(context, passid);

		AuthLogger.debug("KeyHandlerNative", "ksFileName: "+ksFileName, bundle);
		String tmpFileName = "";


		// The directory is read from prefs rather than from ksDir. If initKsPath never stored
		// "apath", the relative path "tempFile" is listed, which normally yields null or no files.
		String aPath = PrefsUtils.getString(context, "apath", "tempFile");
		File file = new File(aPath);
		File[] files = file.listFiles();
		// A missing or empty directory, or no saved passid, skips the native call, and null is returned.
		if(files == null || files.length == 0 || ksFileName == null){
			AuthLogger.debug("KeyHandlerNative", "ks 生成失败 length = 0", bundle);
		}else{
			for(File item : files){
				AuthLogger.debug("KeyHandlerNative", "tempFileName : "+item.getName(), bundle);
				// A file is kept when its name equals ksFileName or is a substring of it. Every
				// other file in the directory is deleted. If nothing matches, tmpFileName stays ""
				// and d is still called with an empty name.
				if(item.getName().equals(ksFileName) || ksFileName.contains(item.getName())){
					// ks存在， 保存文件名
					tmpFileName = item.getName();
				}else{
					// 删除其他ks
					item.delete();
				}
			}
			AuthLogger.debug("KeyHandlerNative", "ksNmae: "+files[0].getName(), bundle);

			// Only the bare file name goes to d. The directory reaches the native side only
			// through a(ksDir) in initKsLibrary.
			token = d(tmpFileName, passid, sourceId, sqn, tracelog, seed, verPrefix);

			// A non-empty token is logged as "***", while null or "" is logged as is.
			AuthLogger.info("KeyHandlerNative","token["+(TextUtils.isEmpty(token) ? token : "***")+"].", bundle);
			// A null, empty or literal "null" result becomes null. Otherwise the last character is
			// dropped: for example, "abcX" becomes "abc".
			if (!TextUtils.isEmpty(token) && !"null".equals(token)) {
				token = token.substring(0, token.length() - 1);
			}else{
				token = null;
			}

		}

		return token;
	}

	/**
	 * ks 文件名：名称与应用信息拼接后取哈希
	 * @param context
	 * @return
	 */
	private static String hashKsName(String name, Context context) {
		// The app identity is appended before hashing, so the same passid yields a different file
		// name under a different identity. writeKs, createToken and the verify methods all use
		// this rule, so they resolve to the same file.
		return HashUtils.hashName(name+ HookChecker.getAppIdentity(context));
	}

	/**
	 * 用 ks 目录初始化 native 层
	 *
	 */
	public static void initKsLibrary(){
		a(ksDir);
	}

	/**
	 * 创建 ks 目录并保存到配置，然后初始化 native 层
	 *
	 * @param context
	 */
	public static synchronized void initKsPath(Context context) {
		// This is synchronized so that two callers cannot interleave the ksDir update, the prefs
		// write and the native init. ksDir becomes null if the files directory path is empty.
		ksDir = KeyStoreConfig.getKeyStorePath(context.getFilesDir().getPath());

		// This stores the value that createToken reads back as "apath".
		PrefsUtils.putString(context, "apath", ksDir);

		initKsLibrary();
	}

	private static native void a(String path);

	private static native boolean h(String ksFileName, String token, String tracelog, long hashKey, String vk, long sn, String seed, String token2);

	/**
	 * 按名称定位 ks 后交给 native 层校验
	 */
	public static boolean verifyTokenByName(Context context, String uname, String token, String tracelog, long hashKey, String vk, long sn, String ekey, String token2) {
		boolean b = false;

		// The name is hashed without the empty check in getKsFilePath, so a null uname hashes the
		// text "null" plus the identity.
		String ksName = hashKsName(uname, context);
		b = h(ksName, token, tracelog, hashKey, vk, sn, ekey, token2);

		return b;
	}

	private static native boolean e(String ksFileName, String token, String orderToken, String sqn, long tracelog, String sourceId, long seed, String verPrefix, String headerAppId);

	/**
	 * 按名称定位 ks 后交给 native 层校验
	 */
	public static boolean verifyTokenFast(Context context, String uname, String token, String orderToken, String sqn, long tracelog, String sourceId, long seed, String verPrefix, String headerAppId) {
		boolean b = false;

		String ksName = hashKsName(uname, context);
		// This is the same native check e, with identical arguments, that verifyTokenExtended
		// uses.
		b = e(ksName, token, orderToken, sqn, tracelog, sourceId, seed, verPrefix, headerAppId);

		return b;
	}


	private static native boolean f(String ksFileName, String token, String tracelog, long hashKey, String vk, long sn, String ekey, String token2);

	/**
	 * 按名称定位 ks 后交给 native 层校验
	 */
	public static boolean verifyTokenWithKey(Context context, String uname, String token, String tracelog, long hashKey, String vk, long sn, String ekey, String token2) {
		boolean b = false;

		String ksName = hashKsName(uname, context);
		// Unlike verifyTokenByName, which calls h with the same parameter list, this calls native
		// f.
		b = f(ksName, token, tracelog, hashKey, vk, sn, ekey, token2);

		return b;
	}


	/**
	 * 按名称定位 ks 后交给 native 层校验
	 */
	public static boolean verifyTokenExtended(Context context, String uname, String token, String orderToken, String sqn, long tracelog, String sourceId, long seed, String verPrefix, String headerAppId) {
		boolean b = false;

		String ksName = hashKsName(uname, context);
		b = e(ksName, token, orderToken, sqn, tracelog, sourceId, seed, verPrefix, headerAppId);

		return b;
	}

	/**
	 * 协商 ks(网关、WIFI 网关认证)：ks 由 nonce、cnonce、btid 与 passid 派生，写入 passid 对应的 ks 文件
	 * @return 写入成功时为 true
	 */
	public static boolean makeKs(Context context, String passId, String nonce, String cnonce, long ksLifetime, String btid, long sqn, String protectSpaceName, String mac) {
		// The ks is the SHA-256 of "nonce:cnonce:btid:passId". For example, nonce "a", cnonce "b",
		// btid "c" and passId "p" hash "a:b:c:p". ksLifetime, sqn, protectSpaceName and mac take
		// no part in it.
		return writeKs(context, passId, HashUtils.sha256(nonce + ":" + cnonce + ":" + btid + ":" + passId));
	}

	/**
	 * 协商 ks(短信、账号认证)：另以用户摘要 userDigest 派生，用户摘要不同则 ks 不同
	 */
	public static boolean makeKsWithUser(Context context, String passId, String userDigest, String nonce, String cnonce, long ksLifetime, String btid, long sqn, String protectSpaceName, String mac) {
		// userDigest is prepended, giving "u:a:b:c:p" for userDigest "u", so a different digest
		// writes a different ks to the same file name.
		return writeKs(context, passId, HashUtils.sha256(userDigest + ":" + nonce + ":" + cnonce + ":" + btid + ":" + passId));
	}

	/**
	 * ks 文件：保存 ks
	 */
	private static boolean writeKs(Context context, String passId, String ks) {
		String name = getKsFilePath(context, passId);
		// This fails before touching disk when initKsPath has not run or passId is empty.
		if (ksDir == null || name == null) {
			return false;
		}
		File dir = new File(ksDir);
		// mkdirs creates the final "ks" directory, which getKeyStorePath names but does not
		// create.
		dir.mkdirs();
		// Any existing file for this passid is overwritten, and the stream is closed whether or
		// not the write succeeds.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			out.write(ks.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			AuthLogger.error("KeyHandlerNative", "ks 写入失败 " + e);
			return false;
		}
	}

	public static void destroyKeys() {
		// Only the native side is told to drop keys. ksDir and the stored "apath" are left
		// unchanged.
		b();
	}

	private static native void b();
}
