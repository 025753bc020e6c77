package com.chinamobile.icloud.im.util.http.entity;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A content producer is a callback interface that abstracts generation 
 * of the content body for a given HTTP entity.
 */
public interface ContentProducer {

	/**
	 * Writes out content to the given 
	 * output stream. Content producer must choose to either stream out 
	 * the content in its entirety or to write out 
	 * individual content segments as they get generated 
	 * by the stream. Content producer should stop 
	 * writing out data as soon as an IOException 
	 * is encountered.
	 */
	void writeTo(OutputStream outstream) throws IOException;

}
