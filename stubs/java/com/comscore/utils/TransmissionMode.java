/* Stand-in for comScore's transmission modes (see comScore.java in this folder). */
package com.comscore.utils;

public enum TransmissionMode {
	DEFAULT
}
