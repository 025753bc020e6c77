package com.chinamobile.icloud.im.sync.platform;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.util.http.entity.ContentProducer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 以文本提交联系人(新增或替换)的请求体
 */
public class SyncContentProducer implements ContentProducer {
    private final int action;
    private final Auth auth;
    private final String content;

    public SyncContentProducer(int action, Auth auth, String content) {
        this.action = action;
        this.auth = auth;
        this.content = content;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        String head = "session=" + auth.getmContact_session() + "\naction=" + action + "\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        if (content != null) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        out.flush();
    }
}
