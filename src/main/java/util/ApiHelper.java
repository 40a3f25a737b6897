package util;

public class ApiHelper {
    public static int mode;
}
