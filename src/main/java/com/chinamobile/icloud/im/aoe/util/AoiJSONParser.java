/*
 * Turns a JSON-RPC style reply string into an AoiMessage. It copies known top-level keys and
 * reparses the nested "params" and "error" objects through two helpers that fill the same message.
 * Unknown keys are ignored and parse failures are swallowed, so callers always get a message
 * object, possibly holding only default values.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.text.TextUtils;

import com.chinamobile.icloud.im.aoe.mode.AoiMessage;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AoiJSONParser {
	
	/**
	 * 解析消息串
	 * @param jsonString 消息串
	 * @return AoiMessage 功能对象的详细信息
	 */
	public static AoiMessage parserResult( String jsonString ) {
		// Returned even for empty or malformed input; an exception partway through the loop keeps
		// the fields already set.
		AoiMessage aoiMessage = new AoiMessage();
		try {
			if( !TextUtils.isEmpty( jsonString ) ) {
				JSONObject json = new JSONObject( jsonString );
				Iterator<String> iterator = json.keys();
				while( iterator.hasNext() ) {
					String key = (String)iterator.next();

					// A non-numeric result such as "ok" becomes 0, and AoiManager counts only 1 as
					// success.
					if( key.equals( "result" ) ) {
						String result = json.optString( key );
						int resultCode = 0;
						try {
							resultCode = Integer.parseInt( result );
						} catch ( Exception e) {
							resultCode = 0;
						}
						aoiMessage.setResultCode( resultCode );
					} else if( key.equals( "isBind" ) ) {
						aoiMessage.setIsBind( json.optString( key ) );
					} else if( key.equals( "method" ) ) {
						aoiMessage.setAoiMethod( json.optString( key ) );
					} else if( key.equals( "syncSn" ) ) {
						// If both this key and params.syncSn are present, whichever one the
						// iterator reaches last wins.
						aoiMessage.setSyncSn( json.optString( key ) );
					} else if( key.equals( "ccid" ) ) {
						aoiMessage.setBind_ccId( json.optString( key ) );
					} else if( key.equals( "mobile" ) ) {
						aoiMessage.setBind_mobile( json.optString( key ) );
					} else if( key.equals( "jsonrpc" ) ) {
						aoiMessage.setJsonrpc( json.optString( key ) );
					} else if( key.equals( "params" ) ) {
						// optString on a nested object gives its JSON text, which the helper
						// parses again into the same message.
						parserParams( json.optString( key ), aoiMessage );
					} else if( key.equals( "error" ) ) {
						parseError( json.optString( key ), aoiMessage );
					}
				}
			}
		} catch ( Exception e ) {
		}
		return aoiMessage;
	}


	/**
	 * 解析返回的结果是错误信息请求
	 * @param jsonString 错误信息
	 * @param aoiMessage 对象
	 */
	private static void parseError( String jsonString, AoiMessage aoiMessage ) {
		if( !TextUtils.isEmpty( jsonString ) ) {
			try {
				JSONObject json = new JSONObject( jsonString );
				Iterator<String> iterator = json.keys();
				int errorCode = 0;
				while( iterator.hasNext() ) {
					String key = (String)iterator.next();
					if( key.equals( "code" ) ) {
						String code = json.optString( key );
						try {
							// A "null" or empty code gives 0. A non-numeric code throws, so
							// setErrorCode is skipped and the message keeps its default.
							if( !code.equals( "null" ) && !code.equals( "" ) ) {
								errorCode = Integer.parseInt( code );
							}
							aoiMessage.setErrorCode( errorCode );
						} catch ( Exception e ) {
							errorCode = 0;
						}
					} else if( key.equals( "message" ) ) {
						aoiMessage.setErrorMessage( json.optString( key ) );
					}
				}
			} catch ( JSONException e ) {
				e.printStackTrace();
			} catch ( Exception e ) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 解析返回结果前端主动发起的请求
	 * @param jsonString 参数信息
	 * @param aoiMessage 对象
	 */
	private static void parserParams( String jsonString, AoiMessage aoiMessage ) {
		if( !TextUtils.isEmpty( jsonString ) ) {
			try {
				JSONObject json = new JSONObject( jsonString );
				Iterator<String> iterator = json.keys();
				while( iterator.hasNext() ) {
					String key = (String)iterator.next();
					if( key.equals( "contactUserId" ) ) {
						aoiMessage.setContactUserId( json.optString( key ) );
					} else if( key.equals( "syncSn" ) ) {
						aoiMessage.setSyncSn( json.optString( key ) );
					} else if( key.equals( "syncBatchNumber" ) ) {
						aoiMessage.setSyncBatchNumber( json.optString( key ) );
					} else if( key.equals( "hasConfirm" ) ) {
						// Only the exact string "false" turns this off; "0", "False" or "" all
						// count as true.
						boolean has = !json.optString( key ).equals( "false" );
						aoiMessage.setHasConfirm( has );
					} else if( key.equals( "confirmText" ) ) {
						aoiMessage.setConfirmText( json.optString( key ) );
					} else if( key.equals( "updateTime" ) ){
						aoiMessage.setUpdateTime( json.optString( key ) );
					}
				}
			} catch ( JSONException e ) {
				e.printStackTrace();
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}
	}
}
