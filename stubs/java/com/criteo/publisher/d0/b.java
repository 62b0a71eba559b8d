// Stand-in for the Criteo publisher SDK's configuration (the code names it com.criteo.publisher.d0.b).
package com.criteo.publisher.d0;

public class b {
}
