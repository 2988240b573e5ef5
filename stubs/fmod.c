/*
 * Stand-in for the FMOD audio engine (libfmod.so) and for the app's native library built on it
 * (libexample.so), which hold EditJavaActivity's native methods. The engine is not rebuilt: no
 * sound device is opened and no effect DSP runs. What EditJavaActivity relies on is kept: the
 * recording's WAV header gives the duration that fmodSoundStarted reports, the four effect values
 * are read back through fmodGetPropertyValue, and saving writes a WAV that holds the input's audio.
 * Built twice by tools/android-build.sh: without FMOD_EXAMPLE as libfmod.so (empty), with it as
 * libexample.so.
 */
#ifdef FMOD_EXAMPLE
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <string.h>

typedef struct {
    uint16_t format, channels, block_align, bits;
    uint32_t sample_rate, byte_rate, data_size;
    long data_offset;
} wav_info;

static uint32_t le32(const unsigned char *b) { return b[0] | b[1] << 8 | b[2] << 16 | (uint32_t) b[3] << 24; }
static uint16_t le16(const unsigned char *b) { return (uint16_t) (b[0] | b[1] << 8); }
static void put32(unsigned char *b, uint32_t v) { b[0] = v; b[1] = v >> 8; b[2] = v >> 16; b[3] = v >> 24; }
static void put16(unsigned char *b, uint16_t v) { b[0] = v; b[1] = v >> 8; }

/* Reads the RIFF/WAVE header of an open file; 0 when it holds a fmt chunk and a data chunk. */
static int read_wav_header(FILE *file, wav_info *info) {
    unsigned char head[12], chunk[8], fmt[16];
    int has_fmt = 0;
    if (fread(head, 1, 12, file) != 12 || memcmp(head, "RIFF", 4) || memcmp(head + 8, "WAVE", 4)) return -1;
    while (fread(chunk, 1, 8, file) == 8) {
        uint32_t size = le32(chunk + 4);
        if (!memcmp(chunk, "fmt ", 4) && size >= 16) {
            if (fread(fmt, 1, 16, file) != 16) return -1;
            info->format = le16(fmt);
            info->channels = le16(fmt + 2);
            info->sample_rate = le32(fmt + 4);
            info->byte_rate = le32(fmt + 8);
            info->block_align = le16(fmt + 12);
            info->bits = le16(fmt + 14);
            has_fmt = 1;
            size -= 16;
        } else if (!memcmp(chunk, "data", 4)) {
            long start = ftell(file);
            fseek(file, 0, SEEK_END);
            long available = ftell(file) - start;
            info->data_offset = start;
            /* A header that was never finished may claim more than the file holds. */
            info->data_size = (long) size > available ? (uint32_t) available : size;
            fseek(file, start, SEEK_SET);
            return has_fmt && info->byte_rate > 0 ? 0 : -1;
        }
        if (fseek(file, size + (size & 1), SEEK_CUR)) return -1;
    }
    return -1;
}

static void log_text(JNIEnv *env, jobject activity, const char *text) {
    jclass cls = (*env)->GetObjectClass(env, activity);
    jmethodID method = (*env)->GetMethodID(env, cls, "fmodLogText", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, activity, method, (*env)->NewStringUTF(env, text));
}

static void call_callback(JNIEnv *env, jobject activity, const char *name) {
    jclass cls = (*env)->GetObjectClass(env, activity);
    (*env)->CallVoidMethod(env, activity, (*env)->GetMethodID(env, cls, name, "()V"));
}

static FILE *open_wav(JNIEnv *env, jobject activity, jstring path, const char *mode, wav_info *info) {
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(name, mode);
    char message[600];
    if (file && info && read_wav_header(file, info)) {
        fclose(file);
        file = NULL;
    }
    if (!file) {
        snprintf(message, sizeof message, "cannot read %s", name);
        log_text(env, activity, message);
    }
    (*env)->ReleaseStringUTFChars(env, path, name);
    return file;
}

JNIEXPORT void JNICALL
Java_com_solderio_hearth_monitor_activityEdit_EditJavaActivity_fmodStartPlay(JNIEnv *env, jobject activity,
                                                                             jstring path, jfloat rate) {
    wav_info info;
    FILE *file = open_wav(env, activity, path, "rb", &info);
    if (!file) return;
    fclose(file);

    jclass cls = (*env)->GetObjectClass(env, activity);
    jmethodID property = (*env)->GetMethodID(env, cls, "fmodGetPropertyValue", "(I)F");
    float values[4];
    for (int id = 0; id < 4; id++) values[id] = (*env)->CallFloatMethod(env, activity, property, id);
    char message[200];
    snprintf(message, sizeof message, "play %u Hz %u ch, crystallize %.2f extraction %.2f amplify %.2f depth %.2f",
             info.sample_rate, info.channels, values[0], values[1], values[2], values[3]);
    log_text(env, activity, message);

    jint duration = (jint) ((uint64_t) info.data_size * 1000 / info.byte_rate);
    (*env)->CallVoidMethod(env, activity, (*env)->GetMethodID(env, cls, "fmodSoundStarted", "(I)V"), duration);
}

JNIEXPORT void JNICALL
Java_com_solderio_hearth_monitor_activityEdit_EditJavaActivity_fmodStopPlay(JNIEnv *env, jobject activity) {
    call_callback(env, activity, "fmodSoundStoped");
}

JNIEXPORT void JNICALL
Java_com_solderio_hearth_monitor_activityEdit_EditJavaActivity_fmodSaveEffect(JNIEnv *env, jobject activity,
                                                                             jstring path, jstring new_path,
                                                                             jfloat rate) {
    wav_info info;
    FILE *in = open_wav(env, activity, path, "rb", &info);
    FILE *out = in ? open_wav(env, activity, new_path, "wb", NULL) : NULL;
    if (out) {
        unsigned char head[44], buffer[8192];
        memcpy(head, "RIFF", 4);
        put32(head + 4, 36 + info.data_size);
        memcpy(head + 8, "WAVEfmt ", 8);
        put32(head + 16, 16);
        put16(head + 20, info.format);
        put16(head + 22, info.channels);
        put32(head + 24, info.sample_rate);
        put32(head + 28, info.byte_rate);
        put16(head + 32, info.block_align);
        put16(head + 34, info.bits);
        memcpy(head + 36, "data", 4);
        put32(head + 40, info.data_size);
        fwrite(head, 1, sizeof head, out);
        fseek(in, info.data_offset, SEEK_SET);
        for (uint32_t left = info.data_size; left > 0;) {
            size_t count = fread(buffer, 1, left < sizeof buffer ? left : sizeof buffer, in);
            if (count == 0) break;
            fwrite(buffer, 1, count, out);
            left -= (uint32_t) count;
        }
        fclose(out);
    }
    if (in) fclose(in);
    call_callback(env, activity, "fmodFinishSaving");
}
#endif
