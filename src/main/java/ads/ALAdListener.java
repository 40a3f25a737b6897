package ads;

public interface ALAdListener {
    void adMessage(boolean permission, int utils, String message);
}
