/*
 * A lazily created singleton keeps two maps that its bus subscriber methods fill. Config entries
 * are merged by name, and style lists sit under three fixed keys, each replaced only when a
 * response carries that list. The getters return the live maps, so readers see later updates and
 * can also change them.
 */
package io.viva.meowshow.config;

import com.squareup.otto.Subscribe;

import io.viva.meowshow.bo.response.RespGetAllStyles;
import io.viva.meowshow.bo.response.SysConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存服务端下发的系统配置和风格列表，由MApp在启动时注册到Bus上
 */
public class ConfigManager {
    private static ConfigManager instance;
    // configName -> configValue
    private final Map<String, String> config = new HashMap<>();
    // mailStyle/femailStyle/childStyle -> 风格列表
    private final Map<String, List<String>> style = new HashMap<>();

    private ConfigManager() {
    }

    /**
     * Being synchronized, concurrent first calls still create exactly one instance.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public Map<String, List<String>> getStyle() {
        return style;
    }

    @Subscribe
    public void onGetConfig(SysConfig sysConfig) {
        // 失败时列表为空，保留原有配置
        List<SysConfig.SysConfigsEntity> entities = sysConfig.getSysConfigs();
        if (entities == null) {
            return;
        }
        // Entries are merged, not replaced wholesale: a name given twice keeps the later value,
        // and names missing from this response keep their older values.
        for (SysConfig.SysConfigsEntity entity : entities) {
            config.put(entity.getConfigName(), entity.getConfigValue());
        }
    }

    @Subscribe
    public void onGetAllStyles(RespGetAllStyles respGetAllStyles) {
        // A null list leaves the earlier list under that key, so a partial response keeps the
        // older styles.
        if (respGetAllStyles.getMailStyle() != null) {
            style.put("mailStyle", respGetAllStyles.getMailStyle());
        }
        if (respGetAllStyles.getFemailStyle() != null) {
            style.put("femailStyle", respGetAllStyles.getFemailStyle());
        }
        if (respGetAllStyles.getChildStyle() != null) {
            style.put("childStyle", respGetAllStyles.getChildStyle());
        }
    }
}
