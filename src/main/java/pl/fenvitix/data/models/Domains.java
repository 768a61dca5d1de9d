/*
 * Room entity for one visited domain, indexed by domain_name and create_time to serve DomainDAO's
 * name lookup and date pruning.
 */
package pl.fenvitix.data.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A visited web domain, with whether it was allowed and its category.
 */
@Entity(tableName = "Domains", indices = {@Index("domain_name"), @Index("create_time")})
public class Domains {
    // Passing 0 as id lets Room assign one on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "allowed")
    private Boolean allowed;
    @ColumnInfo(name = "domain_name")
    private String domainName;
    // Not set by the constructor, so it stays null until setCreateTime; deleteByDate never removes
    // a row whose time is null.
    @ColumnInfo(name = "create_time")
    private Long createTime;
    @ColumnInfo(name = "category")
    private String category;

    // Room rebuilds rows through this constructor and fills createTime afterwards through its
    // setter.
    public Domains(long id, Boolean allowed, String domainName, String category) {
        this.id = id;
        this.allowed = allowed;
        this.domainName = domainName;
        this.category = category;
    }

    public long getId() {
        return id;
    }

    public Boolean getAllowed() {
        return allowed;
    }

    public String getDomainName() {
        return domainName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCategory() {
        return category;
    }
}
