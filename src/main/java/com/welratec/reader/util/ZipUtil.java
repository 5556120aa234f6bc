package com.welratec.reader.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

	/**
	 * 解压缩功能. 将 unZipBeforeFile文件 解压缩到 unZipAfterFile目录下.
	 * 
	 * @param unZipBeforeFile
	 *            要解压的zip文件名
	 * @param unZipAfterFile
	 *            要解压到的目录
	 * @return 解压成功返回true，出现异常返回false
	 */
	public boolean unZip(String unZipBeforeFile, String unZipAfterFile) {
		// Any failure, including one while closing, is printed and reported as false, and the
		// original IOException message is replaced.
		boolean res = true;
		ZipFile zipFile = null;
		try {
			try {
				zipFile = new ZipFile(unZipBeforeFile);
				File file = new File(unZipAfterFile);
				file.mkdirs();
				fileUnZip(zipFile, file);
			} catch (IOException ex) {
				throw new IOException("解压缩文件出现异常");
			}
			// 关闭
			finally {
				try {
					if (zipFile != null) {
						zipFile.close();
					}
				} catch (IOException ex) {
					throw new IOException("关闭zipFile出现异常");
				}
			}
		} catch (Exception e) {
			res = false;
			e.printStackTrace();
		}
		return res;
	}

	private void fileUnZip(ZipFile zipFile, final File targetFile)
			throws Exception {
		Enumeration<?> enums = zipFile.entries();
		while (enums.hasMoreElements()) {
			ZipEntry zip = (ZipEntry) enums.nextElement();
			if (zip == null) {
				break;
			}
			String name = zip.getName();
			// The separator appended below stops a sibling such as out2 from matching a target
			// named out. An entry that resolves to the target itself is skipped as well.
			File f = new File(targetFile.getAbsolutePath() + "/" + name);
			// 跳过解压后会落在目标目录之外的条目
			if (!f.getCanonicalPath().startsWith(
					targetFile.getCanonicalPath() + File.separator)) {
				continue;
			}
			if (zip.isDirectory()) {
				f.mkdirs();
			} else {
				// Parent folders exist only if their directory entries came earlier. Otherwise
				// this throws and stops the whole extraction. Existing files are overwritten.
				f.createNewFile();
				InputStream is = null;
				OutputStream os = null;
				try {
					is = zipFile.getInputStream(zip);
					os = new FileOutputStream(f);
					byte[] b = new byte[10240];
					int count = 0;
					while ((count = is.read(b)) != -1) {
						os.write(b, 0, count);
					}
					os.close();
				} catch (IOException ex) {
					throw ex;
				} finally {
					if (is != null) {
						is.close();
					}
					if (os != null)
						os.close();
				}
			}
		}
	}

}
