/*
 * Plain holder for three strings: a main description, a policy description and a policy link, with
 * public fields, matching getters and setters and a toString for logging. Nothing is checked, so
 * any field may be null.
 */
package pl.fenvitix.data.models;

public class SecondScreenContent {
    public String main_desc;
    public String policy_desc;
    public String policy_url;

    public SecondScreenContent(String main_desc, String policy_desc, String policy_url) {
        this.main_desc = main_desc;
        this.policy_desc = policy_desc;
        this.policy_url = policy_url;
    }

    public String getMain_desc() {
        return main_desc;
    }

    public void setMain_desc(String main_desc) {
        this.main_desc = main_desc;
    }

    public String getPolicy_desc() {
        return policy_desc;
    }

    public void setPolicy_desc(String policy_desc) {
        this.policy_desc = policy_desc;
    }

    public String getPolicy_url() {
        return policy_url;
    }

    public void setPolicy_url(String policy_url) {
        this.policy_url = policy_url;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "SecondScreenContent{" +
                "main_desc='" + main_desc + '\'' +
                ", policy_desc='" + policy_desc + '\'' +
                ", policy_url='" + policy_url + '\'' +
                '}';
    }
}
