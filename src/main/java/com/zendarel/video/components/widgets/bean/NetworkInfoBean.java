/*
 * Groups three values: a NetworkType, a Carrier and a Codec. Each is null until its setter runs.
 * The setters assign as given, and a later call replaces the earlier value.
 */
package com.zendarel.video.components.widgets.bean;

import com.zendarel.video.components.constants.Carrier;
import com.zendarel.video.components.constants.Codec;
import com.zendarel.video.components.constants.NetworkType;

public class NetworkInfoBean {


    private NetworkType networkType;
    private Carrier carrier;
    private Codec codec;




    public Carrier getCarrier() {
        return carrier;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public Codec getCodec() {
        return codec;
    }
    public void setCarrier(Carrier carrier) { this.carrier= carrier; }
    public void setNetworkType(NetworkType networkType) { this.networkType= networkType; }
    public void setCodec(Codec codec) { this.codec= codec; }
}
