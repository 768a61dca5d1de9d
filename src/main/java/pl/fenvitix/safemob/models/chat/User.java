package pl.fenvitix.safemob.models.chat;

/**
 * A chat participant as ChatFragment names it: a nickname and an id.
 */
public class User {

    private String nickname;
    private String id;

    public User(String nickname, String id) {
        this.nickname = nickname;
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
