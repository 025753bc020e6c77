package com.belvazo.hyh.proto.log;

import com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest;
import com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.DynamicMessage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HyhFileUpdateProtoTest {

    @Test
    public void messagesPrintCompareAndMergeByTheirFields() throws Exception {
        fileUpdateRequest request = fileUpdateRequest.newBuilder().setMimetype("text/plain").setImei(860000000000001L)
                .setDatasegment(ByteString.copyFromUtf8("line 1")).build();
        fileUpdateRequest parsed = fileUpdateRequest.parseFrom(request.toByteArray());

        assertEquals(request, parsed);
        assertEquals(request.hashCode(), parsed.hashCode());
        assertTrue(request.toString(), request.toString().contains("mimetype: \"text/plain\""));
        DynamicMessage dynamic = DynamicMessage.parseFrom(request.getDescriptorForType(), request.toByteArray());
        assertEquals(request, fileUpdateRequest.newBuilder().mergeFrom(dynamic).build());
        assertTrue(fileUpdateStatusResponse.newBuilder().setFilestatus(2).build().toString().contains("filestatus: 2"));
    }
}
