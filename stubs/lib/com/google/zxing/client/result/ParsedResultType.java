// Stand-in for zxing's result-parsing enum (zxing javase/android result module, not in zxing core): content types.
package com.google.zxing.client.result;

public enum ParsedResultType { ADDRESSBOOK, EMAIL_ADDRESS, PRODUCT, URI, TEXT, GEO, TEL, SMS, CALENDAR, WIFI, ISBN, VIN }
