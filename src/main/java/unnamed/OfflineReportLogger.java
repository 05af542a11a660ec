/*
 * Buffers binary report records on disk and hands finished log files to an uploader. log() lazily
 * creates the single instance and queues records; one background thread drains the queue and calls
 * writeRecord. writeRecord frames each record and rotates to a new report.log-<millis> file when
 * the current file grows large or old, or when an empty record arrives. Rotation calls
 * sendNextFile, which uploads the oldest finished file; the upload callback deletes that file on
 * success and chains to the next one. The sending flag, changed inside the instance monitor, stops
 * a second upload from starting while one is in flight.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.wellatro.news.report.protoc.UserAction;
import com.wellatro.report.TraceConstants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.wellatro.news.util.LogUtils;

public final class OfflineReportLogger {
	public static volatile OfflineReportLogger instance;

	/**
	 * 日志块结尾，格式：0x1F 1F 1F 1F
	 */
	public static final byte[] recordEnd = new byte[] { 31, 31, 31, 31 };

	/**
	 * Handoff between log() callers and the writer thread. The queue is unbounded, so add() does
	 * not block.
	 */
	public final BlockingQueue<byte[]> pendingRecords = new LinkedBlockingQueue<>();

	/**
	 * 头4字节 | 数据区 | 尾4字节          < - 一行日志
	 * 头4字节大端方式存储 数据区字节长度
	 */
	public final byte[] headerBuffer = new byte[4];

	public File currentLogFile;
	public BufferedOutputStream outputStream;
	/**
	 * Bytes counted into the current file since it was opened, including the 8 framing bytes per
	 * record; openNewLogFile resets it.
	 */
	public long bytesWritten;
	/**
	 * True while an upload has been started and not yet reported back; it is only changed inside
	 * synchronized(this).
	 */
	public volatile boolean sending;
	/**
	 * Time of the last rotation or upload start. It starts at 0, so the first record the thread
	 * sees is always older than the interval and triggers a rotation.
	 */
	public long lastSendTime;
	public final LogUploadManager uploader;

	/**
	 * 300000 ms: both the queue poll timeout and the age after which a rotation is requested.
	 */
	public static final long flushIntervalMillis = TimeUnit.SECONDS.toMillis(300L);

	static {
		TraceConstants.reloadTraceSetting();
	}

	public OfflineReportLogger() {
		// Upload results for any file come back through onFileSent, with success true or false.
		uploader = OfflineLogSender.getInstance().getOfflineLogger();
		uploader.setUploadCallback(new TaskListener.UploadCallback() {
			@Override
			public void onSuccess(String filePath) {
				onFileSent(filePath, true);
			}

			@Override
			public void onFailure(String filePath) {
				onFileSent(filePath, false);
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					byte[] data = null;
					try {
						// A timeout yields null and an interrupt is swallowed. Either way the loop
						// just polls again, so nothing is written or rotated until a record
						// arrives.
						data = pendingRecords.poll(flushIntervalMillis, TimeUnit.MILLISECONDS);
					} catch (InterruptedException e) {
					}
					if (data != null) {
						long lingerMillis = System.currentTimeMillis() - lastSendTime;
						// The rotate decision is passed along with the record: if more than 300 s
						// have passed since the last rotation or upload start, writeRecord rotates
						// after writing.
						boolean needRotate = lingerMillis > flushIntervalMillis;
						writeRecord(data, needRotate);
					}
				}
			}
		}, ":Report LogOfflineFile#LogOfflineFile").start();
	}

	public static int logIndex;

	/**
	 * True only when an instance exists and findPendingLogFile names a file with at least one
	 * byte. Null or empty paths, and any exception, count as false.
	 */
	public static boolean hasPendingFile() {
		if (instance != null) {
			String pendingLogFile = instance.findPendingLogFile();
			if (TextUtils.isEmpty(pendingLogFile)) {
				return false;
			}

			try {
				File file = new File(pendingLogFile);
				if (file.length() > 0) {
					return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * 轮询可能存在的日志文件
	 */
	public static void notifyFlush() {
		// An empty record is never written, but it makes writeRecord force a rotation, which in
		// turn tries to upload pending files.
		log(new byte[0]);
	}

	/**
	 * Null is ignored; any non-null array, including an empty one, is queued. The first call
	 * creates the singleton with double-checked locking on the volatile field, which also starts
	 * the writer thread. In debug builds the record is parsed as a UserAction and printed, and
	 * parse failures only print a stack trace.
	 */
	public static void log(@Nullable byte[] data) {
		if (data != null) {
			if (instance == null) {
				synchronized (OfflineReportLogger.class) {
					if (instance == null) {
						instance = new OfflineReportLogger();
					}
				}
			}
			instance.pendingRecords.add(data);

			if (LogUtils.isDebug()) {
				UserAction action = new UserAction();
				try {
					MessageNano.mergeFrom(action, data);
					LogUtils.d("YdLogOffline", "[" + (logIndex++) +"]---------->>\n" + ProtoJsonPrinter.protoToString(action));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Deletes the file and chains to the next one only after a successful upload. After a failure
	 * the flag is cleared but the file stays on disk for a later sendNextFile call.
	 */
	public final void onFileSent(String filePath, boolean result) {
		if (result) {
			String message = "Did send log file: " + filePath;
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		} else {
			String message = "Failed to send log file: " + filePath;
		}
		synchronized (this) {
			sending = false;
		}

		if (result) {
			sendNextFile();
		}
	}

	/**
	 * Returns the first name in sorted order that is not the file being written, deleting any .zip
	 * or empty report.log files it passes over. Returns empty when there is no directory id or
	 * nothing matches, and null when every candidate was skipped or deleted.
	 */
	public final String findPendingLogFile() {
		String dateDir = uploader.getUploaderId();
		if (TextUtils.isEmpty(dateDir)) {
			return "";
		}
		File file = new File(dateDir);
		String[] files = file.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.startsWith("report.log");
			}
		});

		if (files == null || files.length == 0) {
			return "";
		}

		// Names are report.log-<millis>; with timestamps of equal length, sorting by name puts the
		// oldest file first.
		Arrays.sort(files);
		String message = "Number of log files: " + files.length;

		String currentLogFileName = null;
		try {
			if (currentLogFile != null) {
				currentLogFileName = currentLogFile.getName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		for (String fileName : files) {
			if (TextUtils.isEmpty(fileName)) {
				continue;
			}

			// The open file is still being appended to, so it is never offered for upload.
			if (fileName.equals(currentLogFileName)) {
				continue;
			}

			String filePath = dateDir + "/" + fileName;
			File logFile = new File(filePath);
			if (filePath.endsWith(".zip") || logFile.length() < 1) {
				logFile.delete();
			} else {
				return filePath;
			}
		}
		return null;
	}

	/**
	 * Starts a new file unless the current one is open and still empty, so rotating with nothing
	 * written leaves no empty file behind. It then resets the age clock and tries an upload.
	 */
	public final void rotateIfNeeded() {
		if (outputStream == null || bytesWritten > 0) {
			openNewLogFile();
		}
		lastSendTime = System.currentTimeMillis();
		sendNextFile();
	}

	public final void sendNextFile() {
		if (!uploader.isEnabled()) {
			return;
		}
		if (!uploader.isReady()) {
			return;
		}

		// Checks and sets the flag in one locked step so that two callers cannot both pass.
		synchronized (this) {
			if (sending) {
				return;
			}
			sending = true;
		}

		String logFilePath = findPendingLogFile();
		if (!TextUtils.isEmpty(logFilePath)) {
			lastSendTime = System.currentTimeMillis();
			uploader.upload(logFilePath);
			String message = "Will send log file:" + logFilePath;
		}
		synchronized (this) {
			// Stays true only when an upload was started; onFileSent clears it when that upload
			// ends.
			sending = !TextUtils.isEmpty(logFilePath);
		}
	}

	/**
	 * Closes the previous stream first. If the uploader has no directory id it returns before
	 * closing, leaving the old stream in use.
	 */
	public final void openNewLogFile() {
		String dateDir = uploader.getUploaderId();
		if (TextUtils.isEmpty(dateDir)) {
			return;
		}
		String message = "dateDir =" + dateDir;

		long timestamp = System.currentTimeMillis();
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				outputStream = null;
			}
		}
		currentLogFile = null;
		bytesWritten = 0;

		// Bumps the timestamp until the name is unused: if report.log-1000 exists, report.log-1001
		// is tried. The loop ends at the first free name whether or not creating or opening that
		// file succeeds.
		for (; ; ) {
			String fileName = dateDir + "/report.log-" + timestamp;
			currentLogFile = new File(fileName);
			if (currentLogFile.exists()) {
				timestamp++;
				continue;
			}

			try {
				boolean result = currentLogFile.createNewFile();
				String createMessage = "Create log file: " + currentLogFile + (result ? "[Created]" : "[Exist]");
			} catch (IOException ex) {
				ex.printStackTrace();
				currentLogFile = null;
			}

			if (currentLogFile != null) {
				try {
					// Opened in append mode, so bytes already in the file are kept.
					outputStream = new BufferedOutputStream(new FileOutputStream(currentLogFile, true));
				} catch (IOException e) {
					e.printStackTrace();
					outputStream = null;
				}
			}
			break;
		}
	}

	/**
	 * Frames a record as a 4-byte big-endian length, the data and the 4-byte end marker, then
	 * flushes. Records shorter than 2 bytes or longer than 8192 bytes, and records that fail to
	 * write, are dropped without counting or rotating. A null or empty record writes nothing and
	 * forces a rotation.
	 */
	public final void writeRecord(byte[] data, boolean needRotate) {
		boolean forceRotate = needRotate;
		if (data == null || data.length <= 0) {
			forceRotate = true;
		} else {
			if (outputStream == null) {
				openNewLogFile();
			}

			if (outputStream == null) {
				return;
			}

			int msgLen = data.length;
			if (msgLen > (1 << 13) || msgLen < 2) {
				return;
			}

			try {
				// Example: length 300 is 0x0000012C, so the header bytes are 0, 0, 1 and 44.
				headerBuffer[0] = (byte)(msgLen >> 24);
				headerBuffer[1] = (byte)(msgLen >> 16);
				headerBuffer[2] = (byte)(msgLen >> 8);
				headerBuffer[3] = (byte)msgLen;

				outputStream.write(headerBuffer);
				outputStream.write(data);
				outputStream.write(recordEnd);
				outputStream.flush();
			} catch (IOException e) {
				return;
			}
		}

		// Example: 1000-byte records add 1008 each. After 20 records the count is 20160, under the
		// limit of 20480; the 21st brings it to 21168, which triggers a rotation.
		bytesWritten += data == null ? 0 : data.length + 8;
		if (forceRotate || bytesWritten > (1 << 14) + (1 << 12)) {
			rotateIfNeeded();
		}
	}
}
