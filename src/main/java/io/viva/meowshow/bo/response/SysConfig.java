/*
 * Carries a status code, identification, jsonP flag, sourceId and a list of configName and
 * configValue string pairs. Every field goes through a plain setter and getter with no checks or
 * lookups.
 */
package io.viva.meowshow.bo.response;

import java.util.List;

public class SysConfig {
    /**
     * Starts at -1, not the int default of 0, so getCode returns -1 until setCode is called.
     */
    private int code = -1;
    private String identification;
    private boolean jsonP;
    private int sourceId;
    /**
     * A list, not a map, so nothing here stops two entries from sharing a configName; finding a
     * value means scanning the list.
     */
    private List<SysConfigsEntity> sysConfigs;

    public void setCode(int code) {
        this.code = code;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setJsonP(boolean jsonP) {
        this.jsonP = jsonP;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSysConfigs(List<SysConfigsEntity> sysConfigs) {
        this.sysConfigs = sysConfigs;
    }

    public int getCode() {
        return code;
    }

    public String getIdentification() {
        return identification;
    }

    public boolean getJsonP() {
        return jsonP;
    }

    public int getSourceId() {
        return sourceId;
    }

    public List<SysConfigsEntity> getSysConfigs() {
        return sysConfigs;
    }

    /**
     * One name and value pair, both plain Strings with no parsing, so a numeric or boolean setting
     * comes back as text.
     */
    public static class SysConfigsEntity {
        private String configName;
        private String configValue;

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public String getConfigName() {
            return configName;
        }

        public String getConfigValue() {
            return configValue;
        }
    }
}
