package com.chinamobile.icloud.im.sync.platform;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.JSONObjectFactory;
import com.chinamobile.icloud.im.util.http.entity.ContentProducer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

/**
 * JSON-RPC 请求体。带缓存文件时，文件中的联系人项("本机id":{...},...)放进 params.items；
 * 要求压缩时整个请求体 gzip 压缩(请求头 Compress: gzip)。
 */
public class SyncContactJsonProducer implements ContentProducer {
    private final Auth auth;
    private final int action;
    private final boolean compress;
    private final JSONObject request;
    private final File cacheFile;
    private ContactManager contactManager;

    public SyncContactJsonProducer(Auth auth, int action, boolean compress, JSONObject request) {
        this(auth, action, compress, request, null);
    }

    public SyncContactJsonProducer(Auth auth, int action, boolean compress, JSONObject request, File cacheFile) {
        this.auth = auth;
        this.action = action;
        this.compress = compress;
        this.request = request;
        this.cacheFile = cacheFile;
    }

    /** 分页查询云端联系人 */
    public SyncContactJsonProducer(Auth auth, int action, boolean compress, int limit, int offset) {
        this(auth, action, compress, JSONObjectFactory.getInstance().createQuery(auth, limit, offset), null);
    }

    public SyncContactJsonProducer setContactManager(ContactManager contactManager) {
        this.contactManager = contactManager;
        return this;
    }

    public boolean getCompressStatus() {
        return compress;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        String body;
        try {
            JSONObject json = new JSONObject(request.toString());
            if (cacheFile != null && cacheFile.exists()) {
                String items = new String(Files.readAllBytes(cacheFile.toPath()), StandardCharsets.UTF_8);
                json.getJSONObject("params").put("items", new JSONObject("{" + items + "}"));
            }
            body = json.toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (contactManager != null) {
            contactManager.writeToLogJson("请求 action=" + action + " 大小 " + bytes.length, 0);
        }
        if (compress) {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(bytes);
            gzip.finish();
        } else {
            out.write(bytes);
        }
        out.flush();
    }

    /** 请求发送后删除缓存文件 */
    public void close() {
        if (cacheFile != null && cacheFile.exists()) {
            cacheFile.delete();
        }
    }
}
