/* Stand-in for the game's C++ side: the bridge's native method prints each message it receives. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_DradeTor_GrandMotherCaringNewbornBaby_AndroidNDKHelper_CPPNativeCallHandler(JNIEnv *env, jclass cls, jstring json)
{
	const char *text = (*env)->GetStringUTFChars(env, json, NULL);
	fprintf(stderr, "C++ received %s\n", text);
	fflush(stderr);
	(*env)->ReleaseStringUTFChars(env, json, text);
}
