/*
 * Exception that carries a normalised ad error code and a description looked up from
 * ErrorMessages. Codes below 1000 get 70000 added, so 200 and 70200 become the same code; a switch
 * then maps the code to a message index, and any code not listed falls back to index 7.
 */
package com.zendarel;

import com.zendarel.adtext.ErrorMessages;

/**
 * 广告错误的类
 *
 */
public class MIGUAdError extends Exception {
	private int errorCode = 0;
	private String errorDescription = "";

	/**
	 * Example: 404 becomes 70404, 1002 stays 1002, and -5 becomes 69995.
	 */
	public static int convertErrorCode(int error) {
		if (error < 1000) {
			return 70000 + error;
		} else {
			return error;
		}
	}

	public MIGUAdError(int error) {
		errorCode = error;
		if (errorCode < 1000) {
			errorCode = 70000 + errorCode;
		}
		// 将错误码映射为错误描述的序号
		int errorKey = 7;
		// 70400 and 71007 share index 5, and 71005 and 71006 share index 9.
		switch (errorCode) {
		case 70200:
			errorKey = 0;
			break;
		case 70500:
			errorKey = 2;
			break;
		case 70204:
			errorKey = 4;
			break;
		case 70400:
		case 71007:
			errorKey = 5;
			break;
		case 71004:
			errorKey = 6;
			break;
		case 71003:
			errorKey = 1;
			break;
		case 71002:
			errorKey = 3;
			break;
		case 70403:
			errorKey = 8;
			break;
		case 71005:
		case 71006:
			errorKey = 9;
			break;
		case 71008:
			errorKey = 10;
			break;

		case 71009:
			errorKey = 11;
			break;
		case 71010:
			errorKey = 12;
			break;
		case 71012:
			errorKey = 13;
			break;
		case 71013:
			errorKey = 14;
			break;
		default:
			break;

		}
		
		this.errorDescription = ErrorMessages.getMessage(errorKey);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

}
