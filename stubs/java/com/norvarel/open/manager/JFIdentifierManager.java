// Stand-in for the device-id SDK: no OAID provider is on this device, so the OAID is empty.
package com.norvarel.open.manager;

public class JFIdentifierManager {

    private static final JFIdentifierManager INSTANCE = new JFIdentifierManager();

    public static JFIdentifierManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return "";
    }
}
