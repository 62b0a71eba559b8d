// Stand-in for the Criteo publisher SDK's SDK information (the code names it com.criteo.publisher.a0.f_2).
package com.criteo.publisher.a0;

public class f_2 {
}
