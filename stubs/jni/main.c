/*
 * Stand-in for the game's native library (the cocos2d-x C++ game is not in this repository): the JNI
 * functions that the Java side calls, each printing what it got on Java's standard output.
 */
#include <jni.h>

static void println(JNIEnv *env, const char *text) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass printStream = (*env)->GetObjectClass(env, out);
    jmethodID method = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, method, (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_pridelio_platform_AppPlatform_nativeLoadConfig(JNIEnv *env, jclass clazz) {
    println(env, "native game: config loaded");
}

JNIEXPORT void JNICALL Java_com_pridelio_platform_AppPlatform_nativeTimeLimit(JNIEnv *env, jclass clazz) {
    println(env, "native game: play time limit reached");
}
