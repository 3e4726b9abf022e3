// Stand-in for the OpenInstall SDK's missing parts (not available here): channel code and custom data.
package com.fm.openinstall.model;

public class AppData {
    private String channel;
    private String data;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "channel=" + channel + ",data=" + data;
    }
}
