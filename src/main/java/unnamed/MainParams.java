package unnamed;

public class MainParams {
    public String mainParams;

    public MainParams(String str) {
        this.mainParams = str;
    }
}
