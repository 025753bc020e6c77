/*
 * Background thread that follows HTTP redirects by hand from a starting URL and posts the final
 * location to a RedirectHandler. Each hop opens a connection with automatic redirects turned off,
 * reads the Location header and resolves it against the current URL. The loop stops at a non-http
 * target, a missing header, a repeated URL or an exception.
 */
package com.zendarel.utils.redirect;

import android.os.Bundle;
import android.os.Message;

import com.zendarel.adutil.LogReporter;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class RedirectRequest extends Thread {

    private String url;

    private RedirectHandler handler;

    public RedirectRequest(RedirectListener listener,String url){
        this.handler = new RedirectHandler(listener);
        this.url=url;
    }

    private String resolveRedirects(String url) {
        String previousLocationHeader=url;
        Set<String> visited = new HashSet<>();
        while (url != null) {
            // a non-http location is the final target
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return url;
            }
            // add returns false for a URL already seen, which breaks a redirect cycle.
            if (!visited.add(url)) {
                break;
            }
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setInstanceFollowRedirects(false);
                urlConnection.setConnectTimeout(5000);
                previousLocationHeader = url;
                // Reading the header is what sends the request. The finally block disconnects on
                // every path.
                url = resolveLocation(url, urlConnection.getHeaderField("Location"));
            } catch (Exception e) {
                Message message=handler.obtainMessage();
                message.what=4369;
                message.obj=e.getMessage();
                handler.sendMessage(message);
                LogReporter.logCacheError(1,"RedirectRequest "+e.getMessage(),null);
                break;
            } finally {
                if (null != urlConnection) {
                    urlConnection.disconnect();
                }
            }

        }
        return previousLocationHeader;
    }

    /**
     * A relative Location becomes absolute against base. A value URL cannot parse, such as one
     * with an unknown scheme, is returned unchanged. A null Location means there is no further
     * redirect.
     */
    private static String resolveLocation(String base, String location) {
        if (location == null) {
            return null;
        }
        try {
            return new URL(new URL(base), location).toString();
        } catch (MalformedURLException e) {
            return location;
        }
    }


    /**
     * A Thread can be started only once, so each lookup needs a new RedirectRequest.
     */
    public void startRequest(){
        start();
    }

    @Override
    public void run() {
        super.run();
        if(handler!=null){
            try{
                // The success message carries the result both in obj and in the bundle that
                // RedirectHandler reads. Exceptions thrown here are sent as 4369 instead.
                String redirectedUrl=resolveRedirects(url);
                Message message=handler.obtainMessage();
                message.what=4368;
                message.obj=redirectedUrl;
                Bundle bundle=new Bundle();
                bundle.putString("redirect_url",redirectedUrl);
                bundle.putString("old_url",this.url);
                message.setData(bundle);
                handler.sendMessage(message);
            }catch (Exception e){
                Message message=handler.obtainMessage();
                message.what=4369;
                message.obj=e.getMessage();
                handler.sendMessage(message);
                LogReporter.logCacheError(1,"RedirectRequest "+e.getMessage(),null);
            }
        }
    }
}
