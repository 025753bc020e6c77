/*
 * Stand-in for the app's native library GetKey (libGetKey.so; BeeCrypto loads it from the assets as
 * libGetKey_<abi>.soo, EncryptUtils and SignatureUtils with System.loadLibrary), which can't be had
 * here. It holds no key: its cipher is a plain keyed byte mix of the key material that the Java side
 * passes in (the request's User-Agent or version code + second id), undone by applying it again, and
 * the stand-in server (standin.server.CoreEndpoints) applies the same mix. The signature check has no
 * signature to compare with, so it never passes.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* out[i] = in[i] ^ key[i % klen] ^ (i * 31 + 7): its own inverse. */
static jbyteArray mix(JNIEnv *env, jbyteArray source, const jbyte *key, jsize klen) {
    jsize n = (*env)->GetArrayLength(env, source);
    jbyte *buf = (*env)->GetByteArrayElements(env, source, NULL);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *res = malloc(n > 0 ? n : 1);
    for (jsize i = 0; i < n; i++) {
        unsigned char k = klen > 0 ? (unsigned char) key[i % klen] : 0;
        res[i] = (jbyte) ((unsigned char) buf[i] ^ k ^ (unsigned char) (i * 31 + 7));
    }
    (*env)->SetByteArrayRegion(env, out, 0, n, res);
    free(res);
    (*env)->ReleaseByteArrayElements(env, source, buf, JNI_ABORT);
    return out;
}

/* BeeCrypto.process(operation, source, keyOrIv): 1 encrypts, 2 decrypts, else null. */
JNIEXPORT jbyteArray JNICALL Java_com_belvazo_crypto_BeeCrypto_process(
        JNIEnv *env, jobject self, jint operation, jbyteArray source, jbyteArray keyOrIv) {
    if (operation != 1 && operation != 2) {
        return NULL;
    }
    jsize klen = (*env)->GetArrayLength(env, keyOrIv);
    jbyte *key = (*env)->GetByteArrayElements(env, keyOrIv, NULL);
    jbyteArray out = mix(env, source, key, klen);
    (*env)->ReleaseByteArrayElements(env, keyOrIv, key, JNI_ABORT);
    return out;
}

JNIEXPORT void JNICALL Java_com_belvazo_crypto_BeeCrypto_nativeInit(JNIEnv *env, jobject self, jobject context) {
}

JNIEXPORT jstring JNICALL Java_com_belvazo_crypto_BeeCrypto_getAppSecVer(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "standin-1");
}

/* EncryptUtils.Encrypt(src, 0 encrypt | 1 decrypt, imeiKey, ivKey, appKey, encType): the key material is
 * imeiKey + ivKey + appKey. */
JNIEXPORT jbyteArray JNICALL Java_com_belvazo_hyhcore_utils_EncryptUtils_Encrypt(
        JNIEnv *env, jclass type, jbyteArray src, jint direction, jbyteArray imeiKey, jbyteArray ivKey,
        jbyteArray appKey, jint encType) {
    jbyteArray parts[3] = {imeiKey, ivKey, appKey};
    jsize klen = 0;
    for (int p = 0; p < 3; p++) {
        klen += (*env)->GetArrayLength(env, parts[p]);
    }
    jbyte *key = malloc(klen > 0 ? klen : 1);
    jsize at = 0;
    for (int p = 0; p < 3; p++) {
        jsize len = (*env)->GetArrayLength(env, parts[p]);
        (*env)->GetByteArrayRegion(env, parts[p], 0, len, key + at);
        at += len;
    }
    jbyteArray out = mix(env, src, key, klen);
    free(key);
    return out;
}

/* SignatureUtils.verifySignature(packageManager): no expected signature here, so false. */
JNIEXPORT jboolean JNICALL Java_com_belvazo_hyhcore_utils_SignatureUtils_verifySignature(
        JNIEnv *env, jclass type, jobject pm) {
    return JNI_FALSE;
}
