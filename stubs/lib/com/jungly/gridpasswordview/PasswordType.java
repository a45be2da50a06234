// Stand-in for Jungly GridPasswordView (not served by any registry): only the members this app calls.
package com.jungly.gridpasswordview;

public enum PasswordType {NUMBER}
