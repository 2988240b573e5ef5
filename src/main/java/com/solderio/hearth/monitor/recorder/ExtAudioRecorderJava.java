package com.solderio.hearth.monitor.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the microphone through AudioRecord into a WAV file, mono 16-bit PCM at 44100 Hz. The
 * header goes in first with zero sizes, and its RIFF and data sizes are written once the
 * recording stops.
 */
public class ExtAudioRecorderJava {

  private static final int SAMPLE_RATE = 44100;
  private static final short CHANNELS = 1;
  private static final short BITS_PER_SAMPLE = 16;

  private final String filePath;
  private AudioRecord audioRecord;
  private Thread readThread;
  private volatile boolean recording;

  public ExtAudioRecorderJava(String filePath) {
    this.filePath = filePath;
  }

  /**
   * Truncates the file, writes the header and starts reading the microphone on its own thread.
   * The caller holds RECORD_AUDIO.
   */
  public void start() throws IOException {
    int bufferSize = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
    RandomAccessFile file = new RandomAccessFile(filePath, "rw");
    file.setLength(0);
    file.write(header(0));
    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    recording = true;
    audioRecord.startRecording();
    readThread = new Thread(() -> record(file, new byte[bufferSize]), "ExtAudioRecorder");
    readThread.start();
  }

  private void record(RandomAccessFile file, byte[] buffer) {
    long dataSize = 0;
    try (RandomAccessFile out = file) {
      while (recording) {
        int count = audioRecord.read(buffer, 0, buffer.length);
        if (count > 0) {
          out.write(buffer, 0, count);
          dataSize += count;
        }
      }
      out.seek(0);
      out.write(header(dataSize));
    } catch (IOException e) {
      Log.e("ExtAudioRecorder", "Recording to " + filePath + " failed", e);
    }
  }

  /**
   * Stops the microphone and returns once the header holds the final sizes.
   */
  public void stop() {
    recording = false;
    audioRecord.stop();
    try {
      readThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    audioRecord.release();
  }

  private static byte[] header(long dataSize) {
    int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
    return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".getBytes()).putInt((int) (36 + dataSize)).put("WAVE".getBytes())
        .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort(CHANNELS)
        .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * blockAlign).putShort((short) blockAlign)
        .putShort(BITS_PER_SAMPLE)
        .put("data".getBytes()).putInt((int) dataSize)
        .array();
  }
}
