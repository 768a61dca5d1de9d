package pl.fenvitix.safemob.models;

import pl.fenvitix.data.models.AppDuration;

/**
 * One stored app-use row as it is sent to the server's appStatistics call (times in epoch
 * milliseconds).
 */
public class AppUsageDTO {
    private String packageName;
    private Integer activeSeconds;
    private Long createTime;
    private Long updateTime;

    public AppUsageDTO(AppDuration appDuration) {
        this.packageName = appDuration.getPackageName();
        this.activeSeconds = appDuration.getActiveSeconds();
        this.createTime = appDuration.getCreateTime();
        this.updateTime = appDuration.getUpdateTime();
    }
}
