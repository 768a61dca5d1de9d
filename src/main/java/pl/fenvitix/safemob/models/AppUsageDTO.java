/*
 * Flattens a stored AppDuration into a plain value object for upload by copying its eight fields
 * once.
 */
package pl.fenvitix.safemob.models;

import pl.fenvitix.data.models.AppDuration;

/**
 * One stored app-use row as it is sent to the server's appStatistics call (times in epoch
 * milliseconds), with what a parser read in the app (a video's title) where it holds one.
 */
public class AppUsageDTO {
    private String packageName;
    private Integer activeSeconds;
    private Long createTime;
    private Long updateTime;
    private String subtype;
    private String title;
    private String url;
    private String detailUrl;

    /**
     * Values are read here only, so later changes to the AppDuration are not seen; a null from a
     * getter stays null, as every field is a reference type.
     */
    public AppUsageDTO(AppDuration appDuration) {
        this.packageName = appDuration.getPackageName();
        this.activeSeconds = appDuration.getActiveSeconds();
        this.createTime = appDuration.getCreateTime();
        this.updateTime = appDuration.getUpdateTime();
        this.subtype = appDuration.getSubtype();
        this.title = appDuration.getTitle();
        this.url = appDuration.getUrl();
        this.detailUrl = appDuration.getDetailUrl();
    }
}
