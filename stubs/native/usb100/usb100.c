/*
 * Stand-in for the USB access library usb100 (not in the tree, can't be had), which
 * com.brirerix.speech.UsbAudioRecord loads before uac. The Java code calls nothing in it directly,
 * so it only has to load.
 */
int usb100_loaded = 1;
