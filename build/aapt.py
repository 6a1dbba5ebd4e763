#!/usr/bin/env python3
"""Builds the resources with Debian's aapt 1: the app's res/ over the AARs' res/ (as unpack_aars.py
left them), writes the R classes of the app, of com.ixtevo.videocore and of every library package,
the resource apk, and the test config through which Robolectric reads them.
Usage: aapt.py SRC_MAIN DEPS_TARGET TARGET FRAMEWORK_RES"""
import os, re, subprocess, sys

APP_PACKAGE = 'com.ixtevo.fireplayer'
# the first commit holds these R classes as source, with their own values
KEPT_R = {'androidx.coordinatorlayout', 'androidx.lifecycle.runtime'}


def main():
    src_main, deps_target, target, framework = sys.argv[1:5]
    r_out = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, 'resources.ap_')
    manifest = os.path.join(src_main, 'AndroidManifest.xml')
    res_dirs = [os.path.join(src_main, 'res')]
    res_dirs += open(os.path.join(deps_target, 'aar-resdirs.txt')).read().split()
    packages = set(open(os.path.join(deps_target, 'aar-packages.txt')).read().split())
    packages = sorted((packages | {'com.ixtevo.videocore'}) - KEPT_R - {APP_PACKAGE})
    os.makedirs(r_out, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', r_out, '-F', apk,
           '--extra-packages', ':'.join(packages)]
    for res in res_dirs:
        cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    # androidx.core reads ColorStateListItem_android_lStar (an API 31 attr aapt 1 can't keep)
    for folder, _, files in os.walk(r_out):
        for name in files:
            path = os.path.join(folder, name)
            text = open(path).read()
            m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                field = 'public static final int ColorStateListItem_android_lStar = %s;' % m.group(1)
                text = text.replace(m.group(0), m.group(0) + '\n        ' + field)
                open(path, 'w').write(text)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, manifest, APP_PACKAGE))


if __name__ == '__main__':
    main()
