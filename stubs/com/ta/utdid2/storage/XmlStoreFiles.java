/*
 * Stand-in for the UTDID SDK's XmlStoreFiles, which no registry serves: file naming for
 * XmlPrefsStore. The backup of a store file is the same path with ".bak" added. Own code.
 */
package com.ta.utdid2.storage;

import java.io.File;

final class XmlStoreFiles {

	private XmlStoreFiles() {
	}

	static File backupFile(File file) {
		return new File(file.getPath() + ".bak");
	}
}
