package com.hyphenate.easeim.databean;

/**
 * A user row in the follows, fans, visitors and blacklist: the same fields as a home list card
 * (label 1 god, 2 real; sex 1 female; memberStatus above 0 a member).
 */
public class MineUserBean extends GirlsShowItemBean {
}
