/*
 * Pairs a group id with the names of the applications in that group. Both values are fixed by the
 * constructor, and toString prints both for logs.
 */
package pl.fenvitix.data.models.configuration;

import java.util.List;

/**
 * A group of applications; each application named here gets the group's id.
 */
public class ApplicationGroup {
    private String groupId;
    private List<String> applicationNames;

    /**
     * The list is kept as passed, not copied, so later changes by the caller show up in
     * getApplicationNames.
     */
    public ApplicationGroup(String groupId, List<String> applicationNames) {
        this.groupId = groupId;
        this.applicationNames = applicationNames;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<String> getApplicationNames() {
        return applicationNames;
    }

    @Override
    public String toString() {
        return "ApplicationGroup{" +
                "groupId='" + groupId + '\'' +
                ", applicationNames=" + applicationNames +
                '}';
    }
}
