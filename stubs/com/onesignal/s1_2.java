// Stand-in for the OneSignal mutable notification: a copy of a received one.
package com.onesignal;

public class s1_2 extends t1_2 {

    public s1_2(t1_2 source) {
        super(source.title, source.body);
        t = source.t;
        a = source.a;
    }
}
