// 代替设备定位（io.viva 的定位库）：不做定位，getCity() 返回 meowshow.city 设置的城市
package io.viva.locate;

public class LocationManager {
    private static final LocationManager instance = new LocationManager();

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return instance;
    }

    /**
     * 当前所在城市，不为 null
     */
    public String getCity() {
        return System.getProperty("meowshow.city", "杭州");
    }
}
