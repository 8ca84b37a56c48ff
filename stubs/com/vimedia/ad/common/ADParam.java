// Stand-in for the VIMedia ad SDK's ADParam (one loaded ad): a blank ad whose status calls are recorded only.
package com.vimedia.ad.common;

import java.util.HashMap;
import java.util.Map;

public class ADParam {
    private final int id;
    private final String positionName;
    private final String strategyName;
    private final HashMap<String, Object> params = new HashMap<>();
    private final Map<String, String> extraMap = new HashMap<>();
    private int lockStatus;
    private int status;

    public ADParam(int id, String positionName, String strategyName) {
        this.id = id;
        this.positionName = positionName;
        this.strategyName = strategyName;
    }

    public int getId() { return id; }

    public float getEcpm() { return 0f; }

    public String getPlatformName() { return ""; }

    public String getPositionName() { return positionName; }

    public void setPositionName(String name) { params.put("positionName", name); }

    public String getStrategyName() { return strategyName; }

    public String getType() { return "native"; }

    public Map<String, String> getExtraMap() { return extraMap; }

    public HashMap<String, Object> getParams() { return params; }

    public void setStatusLoadSuccess() { status = 1; }

    public void setStatusOpened() { status = 2; }

    public void setStatusClosed() { status = 3; }

    public boolean isDiscarded() { return status == 3; }

    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }

    public int getLockStatus() { return lockStatus; }

    public void onSelfShow() { }

    public void onADShow() { }
}
