// Stand-in for the Criteo publisher SDK's clock (the code names it com.criteo.publisher.e_2): a() is the
// current time in milliseconds.
package com.criteo.publisher;

public class e_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
