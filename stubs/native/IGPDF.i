// Stand-in for the native PDF library that IGPDFJNI binds to: SWIG's interface for IGPDF.h.
%module IGPDF
%{
#include "IGPDF.h"
%}
%include "enumtypeunsafe.swg"
%javaconst(1);

%typemap(jni) const std::vector<char> &, std::vector<char> "jbyteArray"
%typemap(jtype) const std::vector<char> &, std::vector<char> "byte[]"
%typemap(jstype) const std::vector<char> &, std::vector<char> "byte[]"
%typemap(javain) const std::vector<char> & "$javainput"
%typemap(javaout) std::vector<char> { return $jnicall; }
%typemap(in) const std::vector<char> & (std::vector<char> bytes) {
  if (!$input) {
    SWIG_JavaThrowException(jenv, SWIG_JavaNullPointerException, "null byte array");
    return $null;
  }
  bytes.resize(jenv->GetArrayLength($input));
  jenv->GetByteArrayRegion($input, 0, bytes.size(), (jbyte *)bytes.data());
  $1 = &bytes;
}
%typemap(out) std::vector<char> {
  $result = jenv->NewByteArray($1.size());
  jenv->SetByteArrayRegion($result, 0, $1.size(), (const jbyte *)$1.data());
}

%exception {
  try {
    $action
  } catch (const std::exception &e) {
    SWIG_JavaThrowException(jenv, SWIG_JavaRuntimeException, e.what());
    return $null;
  }
}

%include "IGPDF.h"
